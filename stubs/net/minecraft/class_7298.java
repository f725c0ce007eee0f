// Stand-in: the game's allay.
package net.minecraft;

import org.slf4j.*;

public class class_7298 extends class_1314 {
    private static final Logger field_39045 = LoggerFactory.getLogger("allay");
    private final class_4095<class_7298> memories = new class_4095<>();

    public class_7298(class_1299<? extends class_7298> type, class_1937 world) { super(type, world); }

    public class_4095<class_7298> method_18868() { return memories; }

    /**
     * The body is empty here, while the game's allay ticks its movement and AI.
     */
    public void tick() {}

    public class_1269 interactMob(class_1657 player, class_1268 hand) {
        class_1799 held = player.method_5998(hand), own = method_5998(class_1268.field_5808);
        if (held.method_7960() == own.method_7960()) return class_1269.PASS;
        player.setStackInHand(hand, own);
        setStackInHand(class_1268.field_5808, held);
        return class_1269.SUCCESS;
    }

    public boolean canGather(class_1799 stack) { return method_5998(class_1268.field_5808).method_7960() || method_5998(class_1268.field_5808).method_31574(stack.method_7909()); }
}
