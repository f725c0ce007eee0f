// Stand-in: the game's item stack.
package net.minecraft;

import java.util.*;
import net.minecraft.class_1802.Item;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(class_1802.AIR);
    private final Item item;
    private final Map<Class<?>, Object> components = new HashMap<>();
    private class_2561 name;

    public class_1799(Item item) { this.item = item; }

    public class_1799 named(String name) { this.name = class_2561.method_43470(name); return this; }
    public <T> class_1799 with(Class<T> type, T value) { components.put(type, value); return this; }
    public boolean method_31574(Item item) { return this.item == item; }
    public boolean method_7960() { return item == class_1802.AIR; }
    public Item method_7909() { return item; }
    public class_2561 method_7964() { return name != null ? name : item.method_7848(); }
    /**
     * Only components set with with() are found, while the game's stack also falls back to the
     * item's default components.
     */
    public <T> T method_57824(Class<T> type) { return type.cast(components.get(type)); }
}
