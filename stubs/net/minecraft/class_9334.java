// Stand-in: the game's item component keys.
package net.minecraft;

public class class_9334 {
    public static final Class<class_9302> field_49606 = class_9302.class;
}
