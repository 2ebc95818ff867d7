/*
 * Client entry point: loads the saved lock config into shared state and registers a lockslot
 * client command that opens the config screen. It also attaches an overlay that runs after the
 * vanilla hotbar element. That overlay marks each hotbar position that is locked by number or
 * holds a protected item.
 */
package com.example.lockslot;

import com.example.lockslot.config.LockSlotConfigScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public final class LockSlotClient implements ClientModInitializer {
	private static final class_2960 HOTBAR_OVERLAY = class_2960.method_60655("lockslot", "locked_slots");

	@Override
	public void onInitializeClient() {
		// The config must be loaded before the HUD element first runs, because rendering reads
		// LockSlotState.config() with no null check.
		LockSlotState.init();
		registerConfigCommand();

		HudElementRegistry.attachElementAfter(VanillaHudElements.HOTBAR, HOTBAR_OVERLAY,
				(drawContext, tickCounter) -> renderHotbarHighlight(drawContext));
	}

	private static void registerConfigCommand() {
		ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
				dispatcher.register(ClientCommandManager.literal("lockslot")
						.executes(context -> {
							class_310 client = class_310.method_1551();
							// The screen change goes through client.execute instead of happening
							// directly in the command callback. The screen held in field_1755 at
							// that moment is handed to create.
							client.execute(() -> client.method_1507(LockSlotConfigScreen.create(client.field_1755)));
							return 1;
						})));
	}

	private static void renderHotbarHighlight(class_332 drawContext) {
		class_310 client = class_310.method_1551();
		// Nothing is drawn without a player or while the HUD is hidden.
		if (client.field_1724 == null || client.field_1690.field_1842) {
			return;
		}

		int screenWidth = client.method_22683().method_4486();
		int screenHeight = client.method_22683().method_4502();
		// The hotbar starts 91 pixels left of the screen's center and 22 pixels above the bottom,
		// and the slot cells are 20 pixels apart. Example: a width of 480 gives startX 149, so
		// slot 3 sits at x 189 and is drawn at 191.
		int startX = screenWidth / 2 - 91;
		int y = screenHeight - 22;

		// User slots are 1-based while method_5438 takes 0-based indices, hence slot - 1 in both
		// lookups.
		for (int slot = 1; slot <= 9; slot++) {
			if (LockSlotState.isLockedHotbar(slot)
					|| LockSlotState.isProtectedItem(client.field_1724.method_31548().method_5438(slot - 1))) {
				int x = startX + (slot - 1) * 20;
				// Fill only empty slots so the item stays visible.
				if (client.field_1724.method_31548().method_5438(slot - 1).method_7960()) {
					LockRenderUtil.drawHotbarFillLayer(drawContext, x + 2, y + 2);
				}
				LockRenderUtil.drawHotbarForegroundLayer(drawContext, x + 2, y + 2);
			}
		}
	}
}
