/*
 * Extends the allay entity through two Mixin injections and private helpers. At the start of each
 * player interaction it only logs when a mail item passes between the player and the allay. At the
 * end of every tick it checks whether the allay's held stack is a renamed mail item whose name, or
 * for one item kind its book title, equals the name of a player in the allay's world. On a match,
 * the allay's stored target is set to that player. If the player is far away, the helpers try
 * random free spots around the player and move the allay to the first one found.
 */
package isa.alml.mixin;

import isa.alml.Allaymail;

import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3544;
import net.minecraft.class_4095;
import net.minecraft.class_4140;
import net.minecraft.class_7298;
import net.minecraft.class_9302;
import net.minecraft.class_9334;

import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_7298.class)
public abstract class AllayDeliverToPlayerMixin extends class_1314 {
    @Shadow @Final private static Logger field_39045;
    @Shadow
    public abstract class_4095<class_7298> method_18868();

    /**
     * Mixin needs this constructor only so the class compiles against class_1314; the body is
     * never used at runtime.
     */
    protected AllayDeliverToPlayerMixin(class_1299<? extends class_1314> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Injected at HEAD, so it sees both stacks before the interaction changes them; it never
     * cancels or alters the result.
     */
    @Inject(method = "interactMob", at = @At(value = "HEAD"))
     private void allaymail$notifyConsoleWhenMailTaken(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        class_1799 itemStack = method_5998(class_1268.field_5808);
            final boolean isMailStack = itemStack.method_31574(class_1802.field_8674) ||
                itemStack.method_31574(class_1802.field_8360) ||
                itemStack.method_31574(class_1802.field_27023);
            final boolean isHandMail = player.method_5998(hand).method_31574(class_1802.field_8674) ||
                    player.method_5998(hand).method_31574(class_1802.field_8360) ||
                    player.method_5998(hand).method_31574(class_1802.field_27023);
            if (isMailStack) {
                // A take is logged only for hand field_5808, and only when the player's stack in
                // that hand passes method_7960, the same check applied to the allay's own stack
                // below.
                if (hand == class_1268.field_5808 && player.method_5998(hand).method_7960()) {
                    Allaymail.LOGGER.info("ALLAYMAIL: The player " + player.method_5477().method_54160() + " has taken a " + itemStack.method_7909().method_7848().getString() + " from the allay " +
                            method_5845() + " at " + player.method_24515().method_10263() + " " + player.method_24515().method_10264() + " " + player.method_24515().method_10260());
                }
            }
        // Logs a receipt when the allay's stack passes method_7960 and the player's stack in the
        // used hand is one of the three mail kinds.
        if (itemStack.method_7960() && isHandMail) Allaymail.LOGGER.info("ALLAYMAIL: Allay " + method_5845() + " has received a package from " + player.method_5477().method_54160() + ".");
    }
    @Unique
    private boolean allaymail$tryTeleportNear(class_2338 pos) {
        // At most 10 random tries are made, and skipped offsets still use up a try, so fewer than
        // 10 positions may actually be tested.
        for (int i = 0; i < 10; ++i) {
            int offsetX = this.field_5974.method_39332(-3, 3);
            int offsetZ = this.field_5974.method_39332(-3, 3);
            // At least one horizontal offset must be 2 or 3 in size. For example, offsetX=1 with
            // offsetZ=-2 is tried, but offsetX=1 with offsetZ=1 is skipped.
            if (Math.abs(offsetX) >= 2 || Math.abs(offsetZ) >= 2) {
                int offsetY = this.field_5974.method_39332(-1, 1);
                if (this.allaymail$tryTeleportTo(pos.method_10263() + offsetX, pos.method_10264() + offsetY, pos.method_10260() + offsetZ)) {
                    return true;
                }
            }
        }
        return false;
    }
    @Unique
    private boolean allaymail$tryTeleportTo(int x, int y, int z) {
        if (!this.allaymail$canTeleportTo(new class_2338(x, y, z))) {
            return false;
        }
        this.method_5808(x + 0.5, y, z + 0.5, this.method_36454(), this.method_36455());
        this.field_6189.method_6340();
        Allaymail.LOGGER.info("ALLAYMAIL: The allay " + method_5845() + " has teleported to their delivery target.");
        return true;
    }

    @Unique
    private boolean allaymail$canTeleportTo(class_2338 pos) {
        // The target becomes an offset from the allay's current block, and the box from
        // method_5829 is shifted by it, so the world check tests the space the allay would fill at
        // the target rather than where it stands.
        class_2338 relativePos = pos.method_10059(this.method_24515());
        return this.method_37908().method_8587(this, this.method_5829().method_996(relativePos));
    }
    @Unique
    private static class_2561 allaymail$getWrittenBookName(class_1799 stack) {
        class_9302 writtenBookContentComponent = stack.method_57824(class_9334.field_49606);
        if (writtenBookContentComponent != null) {
            String title = writtenBookContentComponent.comp_2419().comp_2369();
            // The title is used only when the check on it fails. Otherwise, and when
            // the component is absent, the stack's display name is used.
            if (!class_3544.method_57181(title)) return class_2561.method_43470(title);
            return stack.method_7964();
        }
        return stack.method_7964();
    }
    @Inject(method = "tick", at = @At("TAIL"))
    private void allaymail$deliverMail(CallbackInfo ci) {
        class_1799 deliverStack = method_5998(class_1268.field_5808);
        AtomicReference<class_1657> deliveryTarget = new AtomicReference<>();
        // Compared by reference, not by text: the stack counts as renamed whenever method_7964
        // returns a different object from the item's default name.
        boolean hasCustomName = deliverStack.method_7964() != deliverStack.method_7909().method_7848();
        if (hasCustomName && (deliverStack.method_31574(class_1802.field_8674) || deliverStack.method_31574(class_1802.field_8360) || deliverStack.method_31574(class_1802.field_27023))) {
            // Every player is checked and each match overwrites the previous one, so with
            // duplicate names the last player in iteration order is chosen.
            this.method_37908().method_18456().forEach(player -> {
                // For the field_8360 kind the name to match comes from
                // allaymail$getWrittenBookName; for the other two kinds it is the stack's display
                // name.
                if (Objects.equals(player.method_5477().method_54160(), deliverStack.method_31574(class_1802.field_8360) ? allaymail$getWrittenBookName(deliverStack).method_54160() : deliverStack.method_7964().method_54160())) {
                    deliveryTarget.set(player);
                }
            });
            if (deliveryTarget.get() != null) {
                // field_38395 is cleared first if set, then field_38394 is replaced with the
                // recipient's UUID, so the target is refreshed on every tick while the stack keeps
                // matching.
                if (this.method_18868().method_18904(class_4140.field_38395).isPresent()) {
                    this.method_18868().method_18875(class_4140.field_38395);
                }
                UUID playerUUID = deliveryTarget.get().method_5667();
                this.method_18868().method_18875(class_4140.field_38394);
                this.method_18868().method_18878(class_4140.field_38394, playerUUID);
                // Teleport next to the recipient once it is more than 12 blocks away
                if (method_5858(deliveryTarget.get()) > 12*12) {
                    // The three sounds play at the starting position before any try, so they are
                    // heard even when every try fails and the method returns early.
                    this.method_37908().method_8396(null, this.method_24515(), class_3417.field_14793.comp_349(), class_3419.field_15248, 1.0f, 0f);
                    this.method_37908().method_8396(null, this.method_24515(), class_3417.field_14793.comp_349(), class_3419.field_15248, 1.0f, 1f);
                    this.method_37908().method_8396(null, this.method_24515(), class_3417.field_26980, class_3419.field_15248, 1.0f, 1f);
                    if (!this.allaymail$tryTeleportNear(deliveryTarget.get().method_24515())) return;
                    // The notice carries the item's default name, not its custom name, and is sent
                    // only after a successful move.
                    deliveryTarget.get().method_7353(class_2561.method_43469("allaymail.delivered", deliverStack.method_7909().method_7848()).method_27692(class_124.field_1080), true);
                    // The same three sounds repeat at the new position.
                    this.method_37908().method_8396(null, this.method_24515(), class_3417.field_14793.comp_349(), class_3419.field_15248, 1.0f, 0f);
                    this.method_37908().method_8396(null, this.method_24515(), class_3417.field_14793.comp_349(), class_3419.field_15248, 1.0f, 1f);
                    this.method_37908().method_8396(null, this.method_24515(), class_3417.field_26980, class_3419.field_15248, 1.0f, 1f);
                }
            }
        }
    }
}
