/*
 * Renders frames of the shared client and compares pixels to check the lock marks. In the
 * inventory, a locked slot gets a fill under its item and a padlock over it. In the HUD, only
 * locked hotbar cells get a fill, and nothing is drawn once the HUD is hidden.
 */
package com.example.lockslot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Arrays;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class OverlayTest {
	private static BufferedImage frame(Main game) {
		return game.client.render(-1, -1).image;
	}

	/**
	 * Returns the ARGB pixels of the rectangle row by row, with the scan width equal to the
	 * rectangle width.
	 */
	private static int[] area(BufferedImage image, int x, int y, int width, int height) {
		return image.getRGB(x, y, width, height, null, 0, width);
	}

	@Test
	void lockedInventorySlotGetsFillUnderItemAndPadlockOverIt() throws IOException {
		Main game = Game.fresh();
		LockSlotState.config().setInventorySlot(1, true);
		LockSlotState.config().setVisualStyle(LockVisualStyle.ICON_AND_FILL);
		LockSlotState.config().setDrawBorder(false);
		game.run("give 9 diamond");
		// Both slots hold a diamond, so the only difference between them is the lock.
		game.run("give 10 diamond");
		game.run("inventory");
		BufferedImage image = frame(game);
		// The window is centered at 125, 37: inventory index 9 (user slot 1) is at 133, 121, index 10 at 151, 121.
		int lockedX = 133;
		int freeX = 151;
		int y = 121;
		int background = image.getRGB(freeX - 1, y - 1);
		assertNotEquals(background, image.getRGB(lockedX - 1, y - 1), "fill around the item");
		// Inside the item the locked and free slots match, so the item covers the fill there.
		assertEquals(image.getRGB(freeX + 4, y + 12), image.getRGB(lockedX + 4, y + 12), "item drawn over the fill");
		assertEquals(0xFFFF5555, image.getRGB(lockedX + 10, y + 6), "padlock over the item");
		assertNotEquals(0xFFFF5555, image.getRGB(freeX + 10, y + 6));
	}

	@Test
	void lockedHotbarSlotIsMarkedInHudUnlessHidden() throws IOException {
		Main game = Game.fresh();
		LockSlotState.config().setVisualStyle(LockVisualStyle.FILL);
		LockSlotState.config().setDrawBorder(false);
		game.run("give 1 diamond");
		BufferedImage unlocked = frame(game);
		LockSlotState.config().setHotbarSlot(1, true);
		LockSlotState.config().setHotbarSlot(2, true);
		BufferedImage locked = frame(game);
		// The hotbar starts at 122, 218; slot n's 20-pixel cell starts 20 * (n - 1) further right.
		for (int slot = 1; slot <= 3; slot++) {
			int x = 122 + 20 * (slot - 1);
			assertEquals(slot == 3, Arrays.equals(area(unlocked, x, 218, 20, 20), area(locked, x, 218, 20, 20)), "hotbar slot " + slot);
		}
		// The fill under hotbar slot 2's item covers the item's 16x16 area at 145, 221, and no more.
		assertNotEquals(unlocked.getRGB(145, 221), locked.getRGB(145, 221));
		assertEquals(unlocked.getRGB(161, 237), locked.getRGB(161, 237));
		game.run("f1");
		// F1 hides the HUD, so every pixel of the 427 by 240 frame must be zero.
		assertEquals(0, Arrays.stream(area(frame(game), 0, 0, 427, 240)).filter(pixel -> pixel != 0).count());
	}
}
