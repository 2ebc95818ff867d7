// Stand-in for Minecraft's InputUtil (intermediary class_3675): asks the window which keys are held.
package net.minecraft;

public final class class_3675 {
	private class_3675() {
	}

	public static boolean method_15987(class_1041 window, int key) {
		return window.heldKeys.contains(key);
	}
}
