package com.example.lockslot;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_746;
import net.minecraft.client.main.Main;

/** One stand-in client for all tests, started once as the host starts it; its game directory is target/game. */
final class Game {
	static final Path CONFIG = Path.of("config", "lockslot.json");
	static final Main MAIN = new Main();

	private Game() {
	}

	/** Default settings, a new empty-handed player, no screen, the HUD shown and no keys held. */
	static Main fresh() throws IOException {
		Files.deleteIfExists(CONFIG);
		LockSlotState.init();
		MAIN.client.field_1724 = new class_746();
		MAIN.client.method_1507(null);
		MAIN.client.field_1690.field_1842 = false;
		MAIN.client.method_22683().heldKeys.clear();
		return MAIN;
	}

	static JsonObject savedConfig() throws IOException {
		return JsonParser.parseString(Files.readString(CONFIG)).getAsJsonObject();
	}
}
