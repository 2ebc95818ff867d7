// Stand-in for Minecraft's ItemStack (intermediary class_1799): an item and a count.
package net.minecraft;

public final class class_1799 {
	public static final class_1799 EMPTY = new class_1799(class_1802.field_8162, 0);

	private final class_1792 item;
	private int count;

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean method_7960() {
		return item == class_1802.field_8162 || count <= 0;
	}

	public class_1792 method_7909() {
		return method_7960() ? class_1802.field_8162 : item;
	}

	public int getCount() {
		return method_7960() ? 0 : count;
	}

	/** Takes up to amount items off this stack and returns them as a new stack. */
	public class_1799 split(int amount) {
		int taken = Math.min(amount, getCount());
		count -= taken;
		return new class_1799(item, taken);
	}

	@Override
	public String toString() {
		return method_7960() ? "empty" : count + " " + class_7923.field_41178.method_10221(item);
	}
}
