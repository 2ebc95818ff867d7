/*
 * Loads lockslot.json through LockSlotState.init() from written text and checks the resulting
 * config and file: defaults for a missing file, a kept copy of broken JSON, the old "color" key
 * mapped to its color, and out-of-range values repaired.
 */
package com.example.lockslot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class LockSlotConfigTest {
	private static LockSlotConfig loadFrom(String json) throws IOException {
		// Game.fresh() only deletes the file, so the config folder may not exist yet at the first
		// write.
		Files.createDirectories(Game.CONFIG.getParent());
		if (json == null) {
			Files.deleteIfExists(Game.CONFIG);
		} else {
			Files.writeString(Game.CONFIG, json);
		}
		LockSlotState.init();
		return LockSlotState.config();
	}

	@Test
	void missingFileIsWrittenWithDefaults() throws IOException {
		LockSlotConfig config = loadFrom(null);
		assertEquals(ProtectionMode.DROP_ONLY, config.protectionMode());
		assertEquals("ICON", Game.savedConfig().get("visualStyle").getAsString());
		assertEquals(LockColor.RED.rgb(), Game.savedConfig().get("overlayColor").getAsInt());
	}

	@Test
	void brokenFileIsCopiedAsideAndReplacedByDefaults() throws IOException {
		// Backups from earlier runs are removed first, so the count of exactly one measures this
		// load alone.
		try (Stream<Path> old = Files.list(Game.CONFIG.getParent())) {
			for (Path backup : old.filter(path -> path.getFileName().toString().startsWith("lockslot.broken-")).toList()) {
				Files.delete(backup);
			}
		}
		LockSlotConfig config = loadFrom("{ \"hotbarSlots\": [1, ");
		try (Stream<Path> files = Files.list(Game.CONFIG.getParent())) {
			// Only names of eight digits, a dash and six digits count, and the copy must hold the
			// broken text unchanged.
			List<Path> backups = files.filter(path -> path.getFileName().toString().matches("lockslot\\.broken-\\d{8}-\\d{6}\\.json")).toList();
			assertEquals(1, backups.size());
			assertEquals("{ \"hotbarSlots\": [1, ", Files.readString(backups.get(0)));
		}
		assertEquals(Set.of(), config.hotbarSlots());
		assertEquals("DROP_ONLY", Game.savedConfig().get("protectionMode").getAsString());
	}

	@Test
	void oldNamedColorLoadsAsItsOverlayColor() throws IOException {
		assertEquals(LockColor.BLUE.rgb(), loadFrom("{\"color\": \"blue\"}").overlayColor());
	}

	@Test
	void outOfRangeValuesAreRepaired() throws IOException {
		// Worked through: hotbar 0 and 10 are dropped and 3 is kept, and inventory 28 is dropped.
		// " Minecraft:Diamond" is trimmed and lower-cased, while "not an id!" is dropped. 150 is
		// clamped to 100 and -5 to 0.
		LockSlotConfig config = loadFrom("{\"hotbarSlots\": [0, 3, 10], \"inventorySlots\": [5, 28],"
				+ " \"protectedItems\": [\" Minecraft:Diamond\", \"not an id!\"], \"fillOpacity\": 150, \"iconOpacity\": -5}");
		assertEquals(Set.of(3), config.hotbarSlots());
		assertEquals(Set.of(5), config.inventorySlots());
		assertEquals(List.of("minecraft:diamond"), config.protectedItems());
		assertEquals(100, config.fillOpacity());
		assertEquals(0, config.iconOpacity());
		assertTrue(config.isProtectedItem("minecraft:diamond"));
	}
}
