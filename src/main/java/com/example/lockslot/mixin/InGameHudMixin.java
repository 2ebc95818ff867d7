package com.example.lockslot.mixin;

import com.example.lockslot.LockRenderUtil;
import com.example.lockslot.LockSlotState;
import com.example.lockslot.SlotOverlayGeometry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public abstract class InGameHudMixin {

    @Inject(
            method = "method_1762",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_332;method_51423(Lnet/minecraft/class_1309;Lnet/minecraft/class_1799;III)V"
            )
    )
    private void lockslot$drawFillBehindHotbarItem(class_332 context,
                                                   int x,
                                                   int y,
                                                   class_9779 tickCounter,
                                                   class_1657 player,
                                                   class_1799 stack,
                                                   int seed,
                                                   CallbackInfo ci) {
        // The stack arrives without its slot index, so its slot is found by reference identity
        // among the nine hotbar slots. The first match wins. If nothing matches, no fill is drawn,
        // even for a protected item.
        for (int slot = 0; slot < 9; slot += 1) {
            if (player.method_31548().method_5438(slot) != stack) {
                continue;
            }

            // Loop index 0..8 becomes the 1-based slot number that isLockedHotbar expects.
            // x and y are the item's own position, which the hotbar offsets already reach, so they are
            // taken back here to draw the fill where the empty-slot fill and the border stand.
            if (LockSlotState.isLockedHotbar(slot + 1) || LockSlotState.isProtectedItem(stack)) {
                LockRenderUtil.drawHotbarFillLayer(context, x - SlotOverlayGeometry.HOTBAR_OFFSET_X, y - SlotOverlayGeometry.HOTBAR_OFFSET_Y);
            }
            return;
        }
    }
}
