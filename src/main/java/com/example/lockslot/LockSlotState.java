/*
 * Static holder of the one loaded config, shared by rendering and slot checks. init must run
 * first, or the other methods throw on the null config. It maps player inventory indices to the
 * 1-based user slots the config stores. It also decides whether a slot is locked or holds a
 * protected item.
 */
package com.example.lockslot;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public final class LockSlotState {
	private static LockSlotConfig config;

	private LockSlotState() {
	}

	public static void init() {
		config = LockSlotConfig.load();
	}

	public static LockSlotConfig config() {
		return config;
	}

	public static void clearAll() {
		config.clearAll();
		config.save();
	}

	public static boolean save() {
		return config.save();
	}

	public static boolean isLockedHotbar(int userSlot) {
		return config.hotbarSlots().contains(userSlot);
	}

	public static boolean isLockedInventory(int userSlot) {
		return config.inventorySlots().contains(userSlot);
	}

	// Player inventory indices 0-8 are the hotbar, 9-35 the main inventory; user slots are 1-based.
	public static boolean isLockedPlayerInventoryIndex(int playerInventoryIndex) {
		if (playerInventoryIndex >= 0 && playerInventoryIndex <= 8) {
			return isLockedHotbar(playerInventoryIndex + 1);
		}

		if (playerInventoryIndex >= 9 && playerInventoryIndex <= 35) {
			// Example: index 12 is main-inventory user slot 4; indices outside 0–35 are never
			// locked.
			return isLockedInventory(playerInventoryIndex - 8);
		}

		return false;
	}

	/**
	 * Only slots of a player inventory count, checked by their index in it.
	 */
	public static boolean isLockedSlot(class_1735 slot) {
		return slot != null && slot.field_7871 instanceof class_1661
				&& isLockedPlayerInventoryIndex(slot.method_34266());
	}

	/**
	 * Looks up the stack's item id in registry field_41178 and compares its string form; null and
	 * empty stacks are never protected.
	 */
	public static boolean isProtectedItem(class_1799 stack) {
		return stack != null && !stack.method_7960() && config.isProtectedItem(
				class_7923.field_41178.method_10221(stack.method_7909()).toString());
	}

	public static boolean isProtectedSlot(class_1735 slot) {
		return slot != null && slot.field_7871 instanceof class_1661
				&& (isLockedSlot(slot) || isProtectedItem(slot.method_7677()));
	}

	/**
	 * Same condition as isProtectedSlot: a slot of a class_1661 that is locked by position or
	 * holds a protected item.
	 */
	public static boolean shouldPreventDrop(class_1735 slot) {
		return slot != null && slot.field_7871 instanceof class_1661
				&& (isLockedSlot(slot) || isProtectedItem(slot.method_7677()));
	}
}
