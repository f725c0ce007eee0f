// Stand-in: the game's written-book content.
package net.minecraft;

public record class_9302(Title comp_2419) {
    public record Title(String comp_2369) {}
}
