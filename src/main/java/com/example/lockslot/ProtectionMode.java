/*
 * Protection levels, each with a translation key for its label; LockProtectionPolicy blocks more
 * actions going from DROP_ONLY through DROP_AND_QUICK_MOVE to FULL.
 */
package com.example.lockslot;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public enum ProtectionMode {
	DROP_ONLY("lockslot.protection_mode.drop_only"),
	DROP_AND_QUICK_MOVE("lockslot.protection_mode.drop_and_quick_move"),
	FULL("lockslot.protection_mode.full");

	private final String translationKey;

	ProtectionMode(String translationKey) {
		this.translationKey = translationKey;
	}

	public String translationKey() {
		return translationKey;
	}
}
