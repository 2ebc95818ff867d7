/*
 * Computes the overlay box around a 16-pixel item area from the slot's top-left corner, grown by
 * an expansion on every side. The one-argument forms use the inventory expansion of 1. Example:
 * slotX 8 gives left 7 and right 25, so size is 18.
 */
package com.example.lockslot;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class SlotOverlayGeometry {
	public static final int ITEM_AREA_SIZE = 16;
	public static final int INVENTORY_EXPANSION = 1;
	public static final int HOTBAR_EXPANSION = 0;
	public static final int HOTBAR_OFFSET_X = 1;
	public static final int HOTBAR_OFFSET_Y = 1;

	private SlotOverlayGeometry() {
	}

	public static int left(int slotX) {
		return left(slotX, INVENTORY_EXPANSION);
	}

	public static int left(int slotX, int expansion) {
		return slotX - expansion;
	}

	public static int top(int slotY) {
		return top(slotY, INVENTORY_EXPANSION);
	}

	public static int top(int slotY, int expansion) {
		return slotY - expansion;
	}

	public static int right(int slotX) {
		return right(slotX, INVENTORY_EXPANSION);
	}

	public static int right(int slotX, int expansion) {
		return slotX + ITEM_AREA_SIZE + expansion;
	}

	public static int bottom(int slotY) {
		return bottom(slotY, INVENTORY_EXPANSION);
	}

	public static int bottom(int slotY, int expansion) {
		return slotY + ITEM_AREA_SIZE + expansion;
	}

	public static int size() {
		return size(INVENTORY_EXPANSION);
	}

	public static int size(int expansion) {
		return ITEM_AREA_SIZE + expansion * 2;
	}

	/**
	 * The hotbar shift is applied before the box is computed, and the hotbar expansion is 0, so
	 * the box spans slotX+1 to slotX+17.
	 */
	public static int hotbarX(int slotX) {
		return slotX + HOTBAR_OFFSET_X;
	}

	public static int hotbarY(int slotY) {
		return slotY + HOTBAR_OFFSET_Y;
	}
}
