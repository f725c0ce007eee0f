// Stand-in: the game's text formattings.
package net.minecraft;

public enum class_124 {
    field_1080;

    public String toString() { return "gray"; }
}
