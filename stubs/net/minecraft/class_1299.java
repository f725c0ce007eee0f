// Stand-in: the game's entity types.
package net.minecraft;

public class class_1299<T> {
    public static final class_1299<class_7298> ALLAY = new class_1299<>();
    public static final class_1299<class_1657> PLAYER = new class_1299<>();
}
