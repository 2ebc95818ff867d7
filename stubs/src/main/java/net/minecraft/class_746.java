// Stand-in for Minecraft's ClientPlayerEntity (intermediary class_746): the player that the client controls.
package net.minecraft;

public class class_746 extends class_1657 {
	/** Drops one item, or the whole stack, from the selected hotbar slot; false when that slot is empty. */
	public boolean method_7290(boolean entireStack) {
		class_1799 selected = method_31548().method_7391();
		if (selected.method_7960()) {
			return false;
		}
		selected.split(entireStack ? selected.getCount() : 1);
		return true;
	}
}
