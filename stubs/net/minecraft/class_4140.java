// Stand-in: the game's memory types.
package net.minecraft;

import java.util.UUID;

public final class class_4140<U> {
    public static final class_4140<class_4208> field_38395 = new class_4140<>();
    public static final class_4140<UUID> field_38394 = new class_4140<>();
}
