// Stand-in for Minecraft's ScreenHandler (intermediary class_1703), laid out as the player's inventory screen:
// 0 crafting result, 1-4 crafting grid, 5-8 armor (containers of their own), 9-35 main inventory, 36-44 hotbar.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1703 {
	public final List<class_1735> field_7761 = new ArrayList<>();
	private final class_1661 inventory;

	public class_1703(class_1661 inventory) {
		this.inventory = inventory;
		class_1277 crafting = new class_1277(5);
		class_1277 armor = new class_1277(4);
		field_7761.add(new class_1735(crafting, 0, 154, 28));
		for (int i = 0; i < 4; i++) {
			field_7761.add(new class_1735(crafting, i + 1, 98 + i % 2 * 18, 18 + i / 2 * 18));
		}
		for (int i = 0; i < 4; i++) {
			field_7761.add(new class_1735(armor, i, 8, 8 + i * 18));
		}
		for (int i = 0; i < 27; i++) {
			field_7761.add(new class_1735(inventory, i + 9, 8 + i % 9 * 18, 84 + i / 9 * 18));
		}
		for (int i = 0; i < 9; i++) {
			field_7761.add(new class_1735(inventory, i, 8 + i * 18, 142));
		}
	}

	public class_1735 method_7611(int id) {
		return field_7761.get(id);
	}

	/**
	 * THROW throws the stack, QUICK_MOVE moves it to the first empty slot of the main inventory (from the hotbar
	 * or another container) or of the hotbar (from the main inventory), SWAP exchanges it with hotbar slot button.
	 * Other types are only reported. Returns what happened.
	 */
	public String onSlotClick(int slotId, int button, class_1713 action) {
		if (slotId < 0 || slotId >= field_7761.size()) {
			return action.readableName + " outside the slots";
		}
		class_1735 slot = method_7611(slotId);
		class_1799 stack = slot.method_7677();
		switch (action) {
			case field_7795 -> slot.setStack(class_1799.EMPTY);
			case field_7794 -> {
				boolean toMain = slot.field_7871 != inventory || slot.method_34266() < 9;
				for (int index = toMain ? 9 : 0; index < (toMain ? 36 : 9); index++) {
					if (inventory.method_5438(index).method_7960()) {
						inventory.method_5447(index, stack);
						slot.setStack(class_1799.EMPTY);
						return "moved " + stack + " from slot " + slotId + " to inventory index " + index;
					}
				}
				return "no room to move " + stack;
			}
			case field_7791 -> {
				slot.setStack(inventory.method_5438(button));
				inventory.method_5447(button, stack);
				return "swapped slot " + slotId + " with hotbar index " + button;
			}
			default -> {
				return action.readableName + " on slot " + slotId;
			}
		}
		return "threw " + stack + " from slot " + slotId;
	}
}
