// Stand-in for Minecraft's TextRenderer (intermediary class_327): left-to-right text, 6 pixels a character.
package net.minecraft;

public final class class_327 {
	public static final int CHARACTER_WIDTH = 6;

	public boolean method_1726() {
		return false;
	}

	public int method_27525(class_2561 text) {
		return text.getString().length() * CHARACTER_WIDTH;
	}
}
