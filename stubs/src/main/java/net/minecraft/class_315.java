// Stand-in for Minecraft's GameOptions (intermediary class_315): field_1842 is hudHidden (F1).
package net.minecraft;

public final class class_315 {
	public boolean field_1842;
}
