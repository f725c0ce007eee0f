/*
 * Wraps canGather of class_7298 so stacks of field_8674, field_8360 or field_27023 are refused.
 * Any other stack gets the original method's answer.
 */
package isa.alml.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_7298;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_7298.class)
public class NoPickingStuffUpWhenHoldingBookOrBundle {
    @WrapMethod(method = "canGather")
    private boolean allaymail$disallowBookOrBundleCollecting(class_1799 stack, Operation<Boolean> original) {
        // Returning early skips original.call, so the wrapped check never runs for these three
        // types.
        if (stack.method_31574(class_1802.field_8674) || stack.method_31574(class_1802.field_8360) || stack.method_31574(class_1802.field_27023)) return false;
        return original.call(stack);
    }
}
