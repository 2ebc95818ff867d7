/*
 * Drives the LockSlot settings screen through typed commands on the one shared client. It checks
 * both the screen that ends up open and what lands in lockslot.json. Every test begins with
 * Game.fresh(), which deletes the config file and resets state, so no test depends on the order of
 * the others.
 */
package com.example.lockslot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.lockslot.config.ui.RgbColorEntry;
import com.example.lockslot.config.ui.RgbColorPickerScreen;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;

import me.shedaniel.clothconfig2.gui.AbstractConfigScreen;
import net.minecraft.class_437;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class ConfigScreenTest {
	/**
	 * Starts from a fresh game and feeds the lines in order. The returned client is the shared
	 * one, so later game.run calls continue from that state.
	 */
	private static Main run(String... lines) throws IOException {
		Main game = Game.fresh();
		for (String line : lines) {
			game.run(line);
		}
		return game;
	}

	@Test
	void commandOpensSettingsScreenOnNextTick() throws IOException {
		Main game = Game.fresh();
		assertTrue(game.run("/lockslot").endsWith("screen: LockSlot Settings (AbstractConfigScreen)"));
	}

	@Test
	void modMenuFactoryBuildsSettingsScreenThatReturnsToParent() throws IOException {
		Main game = run("inventory");
		// The parent is captured before Mod Menu opens the settings, so the Esc check can compare
		// identity and not just the title.
		class_437 parent = game.client.field_1755;
		game.run("modmenu");
		assertEquals("LockSlot Settings", game.client.field_1755.getTitle().getString());
		game.run("esc");
		assertSame(parent, game.client.field_1755);
	}

	@Test
	void savedSettingsReachTheFile() throws IOException {
		Main game = run("/lockslot", "set Protection mode = Full", "tab Visuals", "set Overlay color = #00ff00",
				"set Fill opacity (%) = 50", "tab Hotbar", "set Hotbar slot 3 = true", "tab Inventory", "set Inventory slot 5 = true", "save");
		JsonObject saved = Game.savedConfig();
		assertEquals("FULL", saved.get("protectionMode").getAsString());
		assertEquals(0x00FF00, saved.get("overlayColor").getAsInt());
		assertEquals(50, saved.get("fillOpacity").getAsInt());
		assertEquals("[3]", saved.get("hotbarSlots").toString());
		assertEquals("[5]", saved.get("inventorySlots").toString());

		game.run("/lockslot");
		game.run("tab Visuals");
		// Five hex digits fail RgbColorCodec.parseHex, so the entry shows its error. The save
		// below still writes the new opacity of 20, while the color stays 0x00FF00.
		assertTrue(game.run("set Overlay color = #00ff0").endsWith("(Not a hex color such as #FF5555)"));
		game.run("set Fill opacity (%) = 20");
		game.run("save");
		assertEquals(0x00FF00, Game.savedConfig().get("overlayColor").getAsInt());
		assertEquals(20, Game.savedConfig().get("fillOpacity").getAsInt());

		game.run("/lockslot");
		game.run("set Clear all slot locks = true");
		game.run("save");
		assertEquals("[]", Game.savedConfig().get("hotbarSlots").toString());
		assertEquals("[]", Game.savedConfig().get("inventorySlots").toString());
	}

	@Test
	void protectedItemsAreAddedAndDeletedAtOnce() throws IOException {
		Main game = run("give 0 bread", "/lockslot");
		for (String item : List.of("Diamond (diamond)", "minecraft:stone", "not an item", "air")) {
			game.run("tab Protected Items");
			String shown = game.run("set Item = " + item);
			assertEquals(item.equals("not an item"), shown.endsWith("(Not a known item)"), shown);
			game.run("press Protect this item");
		}
		game.run("tab Protected Items");
		game.run("press Item in your main hand");
		// No save was run, yet the file already lists bread from the main hand and the two valid
		// items. Air and the unknown text are absent, and bread, though added last, comes first.
		assertEquals("[\"minecraft:bread\",\"minecraft:diamond\",\"minecraft:stone\"]", Game.savedConfig().get("protectedItems").toString());
		game.run("tab Protected Items");
		game.run("press Diamond (diamond)/Remove protection");
		assertEquals("[\"minecraft:bread\",\"minecraft:stone\"]", Game.savedConfig().get("protectedItems").toString());
	}

	@Test
	void colorPickerAppliesOrCancels() throws IOException {
		Main game = run("/lockslot", "tab Visuals");
		AbstractConfigScreen settings = (AbstractConfigScreen) game.client.field_1755;
		// Rows start at y 40 and are 24 pixels high, so index 1 is the second row at y 64, which
		// is where the click below lands.
		RgbColorEntry entry = (RgbColorEntry) settings.getSelectedCategory().getEntries().get(1);
		// The color block sits 23 pixels left of the text field, in the second row (y 64).
		game.run("click 240 70");
		assertTrue(game.client.field_1755 instanceof RgbColorPickerScreen);
		// Top-right corner of the 140-pixel square (87, 28): full saturation and value; a third down the hue bar: green.
		game.run("click 226 28");
		game.run("click 240 74");
		game.run("click 150 190");
		assertSame(settings, game.client.field_1755);
		int picked = entry.getValue();
		assertEquals(0xFF, picked >> 8 & 0xFF, Integer.toHexString(picked));
		// Only blue must be exactly zero; red may hold a small amount, so the check does not need
		// the click to land exactly on the hue.
		assertTrue((picked >> 16) < 0x10 && (picked & 0xFF) == 0, Integer.toHexString(picked));

		game.run("click 240 70");
		game.run("click 240 150");
		game.run("click 250 190");
		assertSame(settings, game.client.field_1755);
		// The click inside the picker before the cancel leaves the value unchanged once the picker
		// is cancelled.
		assertEquals(picked, entry.getValue());
	}
}
