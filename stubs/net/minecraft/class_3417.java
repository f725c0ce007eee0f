// Stand-in: the game's sounds.
package net.minecraft;

public class class_3417 {
    public record Sound(String id) {}
    public record Holder(Sound comp_349) {}

    public static final Holder field_14793 = new Holder(new Sound("field_14793"));
    public static final Sound field_26980 = new Sound("field_26980");
}
