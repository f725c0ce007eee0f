// Stand-in: the game's items.
package net.minecraft;

public class class_1802 {
    /**
     * Name only; game items carry settings.
     */
    public record Item(class_2561 method_7848) {}

    public static final Item AIR = item("Air"), field_8674 = item("Book"), field_8360 = item("Written Book"),
            field_27023 = item("Bundle"), STICK = item("Stick");

    private static Item item(String name) { return new Item(class_2561.method_43470(name)); }
}
