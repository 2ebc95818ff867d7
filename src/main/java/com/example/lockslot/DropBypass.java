/*
 * Reports whether a Control key and a Shift key are both held, either side counting, by querying
 * method_15987 with GLFW key codes. Returns false while the client or its method_22683 value is
 * still null, so early callers never get a bypass.
 */
package com.example.lockslot;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public final class DropBypass {
	private DropBypass() {
	}

	public static boolean isCtrlShiftPressed() {
		class_310 client = class_310.method_1551();

		if (client == null || client.method_22683() == null) {
			return false;
		}

		boolean ctrl = class_3675.method_15987(client.method_22683(), GLFW.GLFW_KEY_LEFT_CONTROL)
				|| class_3675.method_15987(client.method_22683(), GLFW.GLFW_KEY_RIGHT_CONTROL);
		boolean shift = class_3675.method_15987(client.method_22683(), GLFW.GLFW_KEY_LEFT_SHIFT)
				|| class_3675.method_15987(client.method_22683(), GLFW.GLFW_KEY_RIGHT_SHIFT);

		return ctrl && shift;
	}
}
