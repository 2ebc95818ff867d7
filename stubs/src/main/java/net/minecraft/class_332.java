// Stand-in for Minecraft's DrawContext (intermediary class_332): draws into an ARGB image. Fills blend over what
// is there; text is in a plain font; an item is a square colored from its id, one pixel inside its 16x16 area
// as an item's picture seldom reaches the edges.
package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public final class class_332 {
	private static final Font FONT = new Font(Font.MONOSPACED, Font.PLAIN, 9);

	public final BufferedImage image;
	private int offsetX;
	private int offsetY;

	public class_332(int width, int height) {
		image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
	}

	/** Moves the origin of what is drawn next. */
	public void translate(int x, int y) {
		offsetX += x;
		offsetY += y;
	}

	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		int alpha = color >>> 24;
		for (int y = Math.max(Math.min(y1, y2) + offsetY, 0); y < Math.min(Math.max(y1, y2) + offsetY, image.getHeight()); y++) {
			for (int x = Math.max(Math.min(x1, x2) + offsetX, 0); x < Math.min(Math.max(x1, x2) + offsetX, image.getWidth()); x++) {
				int below = image.getRGB(x, y);
				int outAlpha = alpha + (below >>> 24) * (255 - alpha) / 255;
				int blended = outAlpha << 24;
				for (int shift = 0; shift < 24; shift += 8) {
					int belowPart = (below >> shift & 0xFF) * (below >>> 24) * (255 - alpha) / 255;
					int part = outAlpha == 0 ? 0 : ((color >> shift & 0xFF) * alpha + belowPart) / outAlpha;
					blended |= part << shift;
				}
				image.setRGB(x, y, blended);
			}
		}
	}

	public void method_51423(class_1309 entity, class_1799 stack, int x, int y, int seed) {
		if (!stack.method_7960()) {
			method_25294(x + 1, y + 1, x + 15, y + 15, 0xFF000000 | class_7923.field_41178.method_10221(stack.method_7909()).hashCode() & 0xFFFFFF);
		}
	}

	public void method_35720(class_327 renderer, class_5481 text, int x, int y, int color) {
		drawString(text.string(), x, y, color);
	}

	public void method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
		drawString(text.getString(), x, y, color);
	}

	public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
		drawString(text.getString(), centerX - renderer.method_27525(text) / 2, y, color);
	}

	private void drawString(String text, int x, int y, int color) {
		Graphics2D graphics = image.createGraphics();
		graphics.setFont(FONT);
		graphics.setColor(new Color(color | 0xFF000000, true));
		for (int i = 0; i < text.length(); i++) {
			graphics.drawString(text.substring(i, i + 1), x + offsetX + i * class_327.CHARACTER_WIDTH, y + offsetY + 7);
		}
		graphics.dispose();
	}
}
