// Stand-in for Minecraft's PlayerInventory (intermediary class_1661): 0-8 hotbar, 9-35 main inventory, and the
// selected hotbar slot.
package net.minecraft;

public final class class_1661 extends class_1277 {
	private int selectedSlot;

	public class_1661() {
		super(36);
	}

	public int method_67532() {
		return selectedSlot;
	}

	public void setSelectedSlot(int slot) {
		selectedSlot = slot;
	}

	public class_1799 method_7391() {
		return method_5438(selectedSlot);
	}
}
