// Stand-in: the game's memory position.
package net.minecraft;

public record class_4208(class_2338 pos) {}
