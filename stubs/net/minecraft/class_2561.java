// Stand-in: the game's text.
package net.minecraft;

import net.fabricmc.loader.StandInLoader;

public record class_2561(String method_54160, String getString, class_124 formatting) {
    public static class_2561 method_43470(String literal) { return new class_2561(literal, literal, null); }
    public class_2561 method_27692(class_124 formatting) { return new class_2561(method_54160, getString, formatting); }

    public static class_2561 method_43469(String key, Object... args) {
        // The translation is formatted once at creation with String.format, while the game
        // resolves it when the text is shown.
        return new class_2561(null, String.format(StandInLoader.TRANSLATIONS.getOrDefault(key, key), args), null);
    }

    public String toString() { return getString; }
}
