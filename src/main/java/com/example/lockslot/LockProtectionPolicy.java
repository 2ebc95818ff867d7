package com.example.lockslot;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1713;

@Environment(EnvType.CLIENT)
public final class LockProtectionPolicy {
	private LockProtectionPolicy() {
	}

	/**
	 * Any negative slot id counts as outside the window.
	 */
	public static boolean isOutsideWindow(int slotId) {
		return slotId < 0;
	}

	/**
	 * THROW is blocked in every mode. FULL blocks every action type, DROP_AND_QUICK_MOVE also
	 * blocks QUICK_MOVE, and DROP_ONLY blocks nothing else.
	 */
	public static boolean blocksExplicitSlotLock(ProtectionMode mode, class_1713 actionType) {
		if (actionType == class_1713.field_7795) {
			return true;
		}
		if (mode == ProtectionMode.FULL) {
			return true;
		}
		return mode == ProtectionMode.DROP_AND_QUICK_MOVE && actionType == class_1713.field_7794;
	}

	public static boolean blocksProtectedItem(class_1713 actionType) {
		return actionType == class_1713.field_7795;
	}
}
