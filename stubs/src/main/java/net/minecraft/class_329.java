// Stand-in for Minecraft's InGameHud (intermediary class_329): the hotbar, unless the HUD is hidden, then the HUD
// elements that Fabric API's registry attached after it.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;

public final class class_329 {
	private final class_310 client;

	public class_329(class_310 client) {
		this.client = client;
	}

	public void render(class_332 context, class_9779 tickCounter) {
		class_746 player = client.field_1724;
		if (player != null && !client.field_1690.field_1842) {
			int left = client.method_22683().method_4486() / 2 - 91;
			int top = client.method_22683().method_4502() - 22;
			context.method_25294(left, top, left + 182, top + 22, 0xFF303030);
			int selected = left + player.method_31548().method_67532() * 20;
			context.method_25294(selected, top, selected + 22, top + 22, 0xFFD0D0D0);
			context.method_25294(selected + 2, top + 2, selected + 20, top + 20, 0xFF303030);
			for (int slot = 0; slot < 9; slot++) {
				method_1762(context, left + slot * 20 + 3, top + 3, tickCounter, player, player.method_31548().method_5438(slot), slot + 1);
			}
		}
		// Only the hotbar and the Fabric elements after it are drawn; the real InGameHud also
		// draws the crosshair, status bars and other layers.
		HudElementRegistry.elementsAfter(VanillaHudElements.HOTBAR).forEach(element -> element.render(context, tickCounter));
	}

	private void method_1762(class_332 context, int x, int y, class_9779 tickCounter, class_1657 player, class_1799 stack, int seed) {
		if (!stack.method_7960()) {
			context.method_51423(player, stack, x, y, seed);
		}
	}
}
