// Stand-in for Minecraft's PlayerEntity (intermediary class_1657): its inventory and open screen handler.
package net.minecraft;

public class class_1657 extends class_1309 {
	private final class_1661 inventory = new class_1661();
	public class_1703 field_7512 = new class_1703(inventory);

	public class_1661 method_31548() {
		return inventory;
	}

	@Override
	public class_1799 method_6047() {
		return inventory.method_7391();
	}
}
