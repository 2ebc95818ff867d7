/*
 * Stops the client player's drop action before it runs, by forcing its result to false, when the
 * inventory's current index plus one names a locked hotbar slot or the stack it returns is
 * protected. Holding Ctrl+Shift skips the check.
 */
package com.example.lockslot.mixin;

import com.example.lockslot.DropBypass;
import com.example.lockslot.LockSlotState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_746.class)
public abstract class ClientPlayerEntityMixin {

    @Inject(method = "method_7290", at = @At("HEAD"), cancellable = true)
    private void lockslot$preventQDrop(boolean entireStack, CallbackInfoReturnable<Boolean> cir) {
        if (DropBypass.isCtrlShiftPressed()) {
            return;
        }

        class_746 self = (class_746) (Object) this;
        class_1661 inventory = self.method_31548();
        if (LockSlotState.isLockedHotbar(inventory.method_67532() + 1)
                || LockSlotState.isProtectedItem(inventory.method_7391())) {
            // Setting a return value cancels the original method, so nothing drops and callers see
            // false.
            cir.setReturnValue(false);
        }
    }
}
