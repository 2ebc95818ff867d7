/*
 * Draws the lock overlay for one slot in two layers: a translucent fill, then a foreground of
 * border and padlock icon. The live config's visual style picks which layers are drawn. Inventory
 * callers pass the item corner and get a box grown by one pixel on each side. Hotbar callers get a
 * one-pixel shift and no growth. Splitting the layers lets a caller put the fill behind an item
 * and the foreground on top; drawCompleteSlot simply draws both in that order. Every color is the
 * overlay RGB with an alpha derived from a percent opacity.
 */
package com.example.lockslot;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public final class LockRenderUtil {
	private LockRenderUtil() {
	}

	public static void drawFillLayer(class_332 context, int slotX, int slotY) {
		drawFillLayer(context, slotX, slotY, SlotOverlayGeometry.INVENTORY_EXPANSION);
	}

	public static void drawHotbarFillLayer(class_332 context, int slotX, int slotY) {
		drawFillLayer(
				context,
				SlotOverlayGeometry.hotbarX(slotX),
				SlotOverlayGeometry.hotbarY(slotY),
				SlotOverlayGeometry.HOTBAR_EXPANSION
		);
	}

	/**
	 * The fill is drawn only for FILL and ICON_AND_FILL, so the ICON style leaves the slot
	 * background untouched.
	 */
	private static void drawFillLayer(class_332 context, int slotX, int slotY, int expansion) {
		LockSlotConfig config = LockSlotState.config();
		LockVisualStyle style = config.visualStyle();
		if (style == LockVisualStyle.FILL || style == LockVisualStyle.ICON_AND_FILL) {
			drawFill(context, slotX, slotY, config, expansion);
		}
	}

	public static void drawForegroundLayer(class_332 context, int slotX, int slotY) {
		drawForegroundLayer(context, slotX, slotY, SlotOverlayGeometry.INVENTORY_EXPANSION);
	}

	public static void drawHotbarForegroundLayer(class_332 context, int slotX, int slotY) {
		drawForegroundLayer(
				context,
				SlotOverlayGeometry.hotbarX(slotX),
				SlotOverlayGeometry.hotbarY(slotY),
				SlotOverlayGeometry.HOTBAR_EXPANSION
		);
	}

	private static void drawForegroundLayer(class_332 context, int slotX, int slotY, int expansion) {
		LockSlotConfig config = LockSlotState.config();
		LockVisualStyle style = config.visualStyle();

		// A border needs a fill style, the border flag and an opacity above zero, so a 0% border
		// skips all four draw calls.
		if ((style == LockVisualStyle.FILL || style == LockVisualStyle.ICON_AND_FILL)
				&& config.drawBorder()
				&& config.borderOpacity() > 0) {
			drawBorder(context, slotX, slotY, config, expansion);
		}

		if (style == LockVisualStyle.ICON || style == LockVisualStyle.ICON_AND_FILL) {
			// The icon is placed from the slot corner alone, so the expansion argument never moves
			// it; hotbar icons still move, since hotbarX and hotbarY shift slotX and slotY one
			// pixel first.
			drawLockIcon(context, slotX, slotY, withOpacity(config.overlayColor(), config.iconOpacity()));
		}
	}

	public static void drawCompleteSlot(class_332 context, int slotX, int slotY) {
		drawFillLayer(context, slotX, slotY);
		drawForegroundLayer(context, slotX, slotY);
	}

	private static void drawFill(class_332 context, int x, int y, LockSlotConfig config, int expansion) {
		int color = withOpacity(config.overlayColor(), config.fillOpacity());
		context.method_25294(
				SlotOverlayGeometry.left(x, expansion),
				SlotOverlayGeometry.top(y, expansion),
				SlotOverlayGeometry.right(x, expansion),
				SlotOverlayGeometry.bottom(y, expansion),
				color
		);
	}

	/**
	 * Four one-pixel strips form the frame: full-width top and bottom rows, then side columns
	 * limited to top+1..bottom-1 so the corners are not covered twice. Example: x = 10 with
	 * expansion 1 gives left 9 and right 27, so the top strip spans 9 to 27.
	 */
	private static void drawBorder(class_332 context, int x, int y, LockSlotConfig config, int expansion) {
		int color = withOpacity(config.overlayColor(), config.borderOpacity());
		int left = SlotOverlayGeometry.left(x, expansion);
		int top = SlotOverlayGeometry.top(y, expansion);
		int right = SlotOverlayGeometry.right(x, expansion);
		int bottom = SlotOverlayGeometry.bottom(y, expansion);

		context.method_25294(left, top, right, top + 1, color);
		context.method_25294(left, bottom - 1, right, bottom, color);
		context.method_25294(left, top + 1, left + 1, bottom - 1, color);
		context.method_25294(right - 1, top + 1, right, bottom - 1, color);
	}

	/**
	 * The padlock sits 10 pixels right and 2 down from the slot corner. The dark shadow copy is
	 * drawn first, one pixel down and right, so the colored shape covers all of it except that
	 * offset edge.
	 */
	private static void drawLockIcon(class_332 context, int slotX, int slotY, int color) {
		int shadow = 0x90000000;
		int x = slotX + 10;
		int y = slotY + 2;
		drawShape(context, x + 1, y + 1, shadow);
		drawShape(context, x, y, color);
	}

	/**
	 * Clamps the percent to 0–100, scales it to an 8-bit alpha with rounding and puts it in place
	 * of the top byte of the RGB. Example: 35% gives 255 × 0.35 = 89.25, which rounds to 89; 50%
	 * gives 127.5, which rounds to 128.
	 */
	private static int withOpacity(int rgb, int opacityPercent) {
		int clampedOpacity = Math.max(0, Math.min(100, opacityPercent));
		int alpha = Math.round(255.0F * clampedOpacity / 100.0F);
		return (alpha << 24) | (rgb & 0x00FFFFFF);
	}

	// Padlock: shackle on top, body below, dark keyhole in the middle.
	private static void drawShape(class_332 context, int x, int y, int color) {
		context.method_25294(x + 1, y, x + 5, y + 1, color);
		context.method_25294(x, y + 1, x + 1, y + 3, color);
		context.method_25294(x + 4, y + 1, x + 5, y + 3, color);
		// The body spans five columns and four rows under the shackle arms. The keyhole is drawn
		// last, so it stays visible on top of the body.
		context.method_25294(x, y + 3, x + 5, y + 7, color);
		context.method_25294(x + 2, y + 4, x + 3, y + 6, 0xCC000000);
	}
}
