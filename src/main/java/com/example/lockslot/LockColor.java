/*
 * Named overlay colors, each pairing a lowercase id with a 24-bit RGB value that has no alpha
 * byte. Lookups lowercase the input with the root locale, so "Blue" matches BLUE.
 */
package com.example.lockslot;

import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public enum LockColor {
	RED("red", 0xFF5555),
	BLUE("blue", 0x4C7DFF),
	GREEN("green", 0x55CC66),
	ORANGE("orange", 0xFF9F40),
	YELLOW("yellow", 0xFFD84D),
	PURPLE("purple", 0xB07CFF),
	CYAN("cyan", 0x4DDDE0),
	PINK("pink", 0xFF7FBF);

	private final String id;
	private final int rgb;

	LockColor(String id, int rgb) {
		this.id = id;
		this.rgb = rgb;
	}

	public String id() {
		return id;
	}

	public int rgb() {
		return rgb;
	}

	/**
	 * An unknown id falls back to RED, so only isValid can tell a miss from a real RED; a null id
	 * throws at toLowerCase.
	 */
	public static LockColor byId(String id) {
		String lower = id.toLowerCase(Locale.ROOT);
		for (LockColor color : values()) {
			if (color.id.equals(lower)) {
				return color;
			}
		}
		return RED;
	}

	public static boolean isValid(String id) {
		String lower = id.toLowerCase(Locale.ROOT);
		for (LockColor color : values()) {
			if (color.id.equals(lower)) {
				return true;
			}
		}
		return false;
	}
}
