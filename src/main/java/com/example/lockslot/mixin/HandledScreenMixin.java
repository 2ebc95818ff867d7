/*
 * Draws lock overlays on inventory slots in container screens: a fill layer before the slot
 * renders and a foreground layer after it. Both hooks apply the same test, so only protected slots
 * backed by a player inventory get either layer, at the slot's own coordinates.
 */
package com.example.lockslot.mixin;

import com.example.lockslot.LockRenderUtil;
import com.example.lockslot.LockSlotState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_332;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public abstract class HandledScreenMixin {

    @Inject(method = "method_2385", at = @At("HEAD"))
    private void lockslot$drawLockedSlotFill(class_332 context, class_1735 slot, int x, int y, CallbackInfo ci) {
        if (!(slot.field_7871 instanceof class_1661) || !LockSlotState.isProtectedSlot(slot)) {
            return;
        }

        // Injected at HEAD so this fill lies beneath the item the original method then draws.
        LockRenderUtil.drawFillLayer(context, slot.field_7873, slot.field_7872);
    }

    @Inject(method = "method_2385", at = @At("TAIL"))
    private void lockslot$drawLockedSlotIcon(class_332 context, class_1735 slot, int x, int y, CallbackInfo ci) {
        if (!(slot.field_7871 instanceof class_1661) || !LockSlotState.isProtectedSlot(slot)) {
            return;
        }

        LockRenderUtil.drawForegroundLayer(context, slot.field_7873, slot.field_7872);
    }
}
