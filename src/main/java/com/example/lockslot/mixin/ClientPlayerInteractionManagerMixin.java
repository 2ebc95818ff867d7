package com.example.lockslot.mixin;

import com.example.lockslot.DropBypass;
import com.example.lockslot.LockProtectionPolicy;
import com.example.lockslot.LockSlotState;
import com.example.lockslot.ProtectionMode;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_636;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_636.class)
public abstract class ClientPlayerInteractionManagerMixin {

    @Inject(method = "method_2906", at = @At("HEAD"), cancellable = true)
    private void lockslot$preventProtectedSlotClicks(int syncId,
                                                     int slotId,
                                                     int button,
                                                     class_1713 actionType,
                                                     class_1657 player,
                                                     CallbackInfo ci) {
        // The bypass only applies to THROW actions. Other action types still go through every
        // check below, even with Ctrl+Shift held.
        if (actionType == class_1713.field_7795 && DropBypass.isCtrlShiftPressed()) {
            return;
        }

        if (LockProtectionPolicy.isOutsideWindow(slotId)) {
            return;
        }

        class_1703 screenHandler = player.field_7512;
        // Ids at or past the slot list size are ignored, so no slot is looked up out of range.
        if (screenHandler == null || slotId >= screenHandler.field_7761.size()) {
            return;
        }

        class_1735 slot = screenHandler.method_7611(slotId);
        ProtectionMode mode = LockSlotState.config().protectionMode();

        // FULL mode: block any swap that targets a locked hotbar slot index
        if (mode == ProtectionMode.FULL
                && actionType == class_1713.field_7791
                && button >= 0 && button <= 8
                && LockSlotState.isLockedHotbar(button + 1)) {
            // Button 0..8 is checked as hotbar slot 1..9. This runs before the inventory test, so
            // a swap is blocked even when the clicked slot belongs to another container.
            ci.cancel();
            return;
        }

        // Only slots backed by a player inventory are guarded. Other container slots pass through
        // unchanged.
        if (!(slot.field_7871 instanceof class_1661)) {
            return;
        }

        // This check comes before the locked-slot test, so protected items are guarded in unlocked
        // slots too.
        if (LockProtectionPolicy.blocksProtectedItem(actionType) && LockSlotState.shouldPreventDrop(slot)) {
            ci.cancel();
            return;
        }

        if (!LockSlotState.isLockedSlot(slot)) {
            return;
        }

        // Which action types a locked slot refuses depends on the protection mode.
        if (LockProtectionPolicy.blocksExplicitSlotLock(mode, actionType)) {
            ci.cancel();
        }
    }
}
