// Stand-in: the game's string helpers.
package net.minecraft;

public class class_3544 {
    public static boolean method_57181(String string) { return string == null || string.isBlank(); }
}
