// Stand-in: the game's interaction results.
package net.minecraft;

public enum class_1269 { SUCCESS, PASS }
