// Stand-in for Minecraft's MathHelper (intermediary class_3532): HSV to RGB and clamp.
package net.minecraft;

public final class class_3532 {
	private class_3532() {
	}

	/** Hue, saturation and value in 0..1 to a 0xRRGGBB color; hue wraps around. */
	public static int method_15369(float hue, float saturation, float value) {
		float sixths = (hue - (float) Math.floor(hue)) * 6.0F;
		int sector = (int) sixths % 6;
		float within = sixths - (int) sixths;
		float low = value * (1.0F - saturation);
		float falling = value * (1.0F - within * saturation);
		float rising = value * (1.0F - (1.0F - within) * saturation);
		float[] rgb = switch (sector) {
			case 0 -> new float[]{value, rising, low};
			case 1 -> new float[]{falling, value, low};
			case 2 -> new float[]{low, value, rising};
			case 3 -> new float[]{low, falling, value};
			case 4 -> new float[]{rising, low, value};
			default -> new float[]{value, low, falling};
		};
		return Math.round(rgb[0] * 255.0F) << 16 | Math.round(rgb[1] * 255.0F) << 8 | Math.round(rgb[2] * 255.0F);
	}

	public static float method_15363(float value, float min, float max) {
		return value < min ? min : Math.min(value, max);
	}
}
