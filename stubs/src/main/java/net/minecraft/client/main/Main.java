// Stand-in for Minecraft's client main class: creates the client (a 427x240 scaled window and a player), has the
// stand-in loader start the mods, builds the client commands, then carries out one typed line at a time until
// "quit" or the end of input. After each line the client runs the tasks queued so far (one tick).
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.gui.AbstractConfigScreen;
import me.shedaniel.clothconfig2.gui.entries.SubCategoryListEntry;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_11909;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_746;
import net.minecraft.class_7157;
import net.minecraft.class_7923;

import org.lwjgl.glfw.GLFW;

/**
 * Unlike Minecraft's real client main class, which parses launch options and starts the game
 * window and loop, this one reads text lines from standard input and answers each with a report.
 */
public final class Main {
	public final class_310 client = new class_310(427, 240);
	private final CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();

	public Main() {
		client.field_1724 = new class_746();
		FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		// The client command callback fires once here at startup, with an empty registry-access
		// object. Fabric API instead fires it when the client receives the server's command tree,
		// so it can fire again on each join.
		ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() {
		});
	}

	public static void main(String[] args) throws IOException {
		Main main = new Main();
		System.out.println("LockSlot stand-in client; type a line, or quit");
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = input.readLine(); line != null && !line.trim().equals("quit"); line = input.readLine()) {
			if (!line.isBlank()) {
				System.out.println(main.run(line.trim()));
			}
		}
	}

	/** Carries out one line, then one tick, and tells what happened. */
	public String run(String line) {
		class_437 before = client.field_1755;
		String result;
		try {
			result = act(line, line.split(" +"));
		} catch (Exception error) {
			result = "error: " + error.getMessage();
		}
		client.tick();
		return client.field_1755 == before ? result : result + "\nscreen: " + screenName();
	}

	private String act(String line, String[] words) throws Exception {
		class_746 player = client.field_1724;
		class_1661 inventory = player.method_31548();
		if (line.startsWith("/")) {
			dispatcher.execute(line.substring(1), new FabricClientCommandSource() {
			});
			return "ran " + line;
		}
		switch (words[0]) {
			case "give" -> {
				int index = Integer.parseInt(words[1]);
				class_2960 id = class_2960.method_12829(words[2]);
				if (id == null || !class_7923.field_41178.method_10250(id)) {
					throw new IllegalArgumentException("no item " + words[2]);
				}
				int count = words.length > 3 ? Integer.parseInt(words[3]) : 1;
				inventory.method_5447(index, new class_1799(class_7923.field_41178.method_63535(id), count));
				return "index " + index + ": " + inventory.method_5438(index);
			}
			case "select" -> {
				int slot = Integer.parseInt(words[1]);
				if (slot < 1 || slot > 9) {
					throw new IllegalArgumentException("hotbar slots are 1-9");
				}
				inventory.setSelectedSlot(slot - 1);
				return "selected hotbar slot " + slot + ": " + inventory.method_7391();
			}
			case "inv" -> {
				List<String> stacks = new ArrayList<>();
				for (int index = 0; index < inventory.method_5439(); index++) {
					if (!inventory.method_5438(index).method_7960()) {
						stacks.add(index + ": " + inventory.method_5438(index));
					}
				}
				return String.join(", ", stacks) + (stacks.isEmpty() ? "" : "; ") + "selected hotbar slot " + (inventory.method_67532() + 1);
			}
			case "drop" -> {
				boolean dropped = player.method_7290(line.equals("drop all"));
				return (dropped ? "dropped" : "nothing dropped") + "; selected slot holds " + inventory.method_7391();
			}
			case "keys" -> {
				client.method_22683().heldKeys.clear();
				for (int i = 1; i < words.length; i++) {
					client.method_22683().heldKeys.add(switch (words[i]) {
						case "ctrl" -> GLFW.GLFW_KEY_LEFT_CONTROL;
						case "shift" -> GLFW.GLFW_KEY_LEFT_SHIFT;
						default -> throw new IllegalArgumentException("keys are ctrl and shift");
					});
				}
				return "keys held: " + (words.length > 1 ? line.substring(5) : "none");
			}
			case "f1" -> {
				client.field_1690.field_1842 = !client.field_1690.field_1842;
				return client.field_1690.field_1842 ? "HUD hidden" : "HUD shown";
			}
			case "inventory" -> {
				client.method_1507(new class_465<>(player.field_7512, inventory, class_2561.method_43470("Inventory")));
				return "opened the inventory";
			}
			case "clickslot" -> {
				if (!(client.field_1755 instanceof class_465)) {
					return "no inventory screen is open";
				}
				client.interactionManager.lastClick = null;
				client.interactionManager.method_2906(0, Integer.parseInt(words[1]), Integer.parseInt(words[2]), class_1713.byReadableName(words[3]), player);
				return client.interactionManager.lastClick == null ? "click refused" : client.interactionManager.lastClick;
			}
			case "modmenu" -> {
				ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
				client.method_1507(api.getModConfigScreenFactory().create(client.field_1755));
				return "opened the config screen through Mod Menu";
			}
			case "click", "drag", "release" -> {
				class_437 screen = client.field_1755;
				if (screen == null) {
					return "no screen is open";
				}
				int x = Integer.parseInt(words[1]);
				int y = Integer.parseInt(words[2]);
				// A frame first, so that the widgets stand where the person sees them.
				client.render(x, y);
				class_11909 click = new class_11909(x, y, 0);
				boolean handled = switch (words[0]) {
					case "click" -> screen.method_25402(click, false);
					case "drag" -> screen.method_25403(click, 0, 0);
					default -> screen.method_25406(click);
				};
				return words[0] + " at " + x + ", " + y + (handled ? " handled" : " not handled");
			}
			case "shot" -> {
				ImageIO.write(client.render(-1, -1).image, "png", new File(words[1]));
				return "wrote " + words[1];
			}
			case "esc" -> {
				if (client.field_1755 != null) {
					client.field_1755.method_25419();
				}
				return "pressed Esc";
			}
			case "screen" -> {
				return "screen: " + screenName();
			}
			case "tab", "set", "press", "save" -> {
				return configLine(line, words[0], line.substring(words[0].length()).trim());
			}
			default -> throw new IllegalArgumentException("unknown line: " + line);
		}
	}

	/** The lines that drive a config screen; labels are matched as shown, ignoring case. */
	private String configLine(String line, String verb, String rest) {
		if (!(client.field_1755 instanceof AbstractConfigScreen screen)) {
			return "no config screen is open";
		}
		if (verb.equals("tab")) {
			for (ConfigCategory category : screen.getCategories()) {
				if (category.getCategoryKey().getString().equalsIgnoreCase(rest)) {
					screen.setSelectedCategory(category);
					return "tab " + category.getCategoryKey().getString();
				}
			}
			return "no tab " + rest;
		}
		if (verb.equals("save")) {
			if (!screen.isEdited()) {
				return "Save is inactive: nothing was changed";
			}
			screen.getSaveButton().onPress();
			return "saved";
		}
		String label = verb.equals("set") ? rest.split(" = ", 2)[0] : rest;
		AbstractConfigListEntry<?> entry = find(screen.getSelectedCategory().getEntries(), label);
		if (entry == null) {
			return "no entry " + label + " in this tab";
		}
		if (verb.equals("press")) {
			for (Object child : entry.method_25396()) {
				if (child instanceof class_4185 button) {
					button.onPress();
					return "pressed " + button.getMessage().getString();
				}
			}
			return "no button at " + label;
		}
		if (!line.contains(" = ") || !entry.setText(rest.split(" = ", 2)[1])) {
			return label + " refused that value";
		}
		return label + " = " + entry.getValue() + entry.getError().map(error -> " (" + error.getString() + ")").orElse("");
	}

	/** A label may name an entry inside a section, or go through it as "Section/Label". */
	private static AbstractConfigListEntry<?> find(List<AbstractConfigListEntry<?>> entries, String label) {
		for (AbstractConfigListEntry<?> entry : entries) {
			String name = entry.getDisplayedFieldName().getString();
			if (name.equalsIgnoreCase(label)) {
				return entry;
			}
			if (entry instanceof SubCategoryListEntry section) {
				boolean through = label.toLowerCase(Locale.ROOT).startsWith(name.toLowerCase(Locale.ROOT) + "/");
				AbstractConfigListEntry<?> found = find(section.getValue(), through ? label.substring(name.length() + 1) : label);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private String screenName() {
		class_437 screen = client.field_1755;
		return screen == null ? "none" : screen.getTitle().getString() + " (" + screen.getClass().getSimpleName() + ")";
	}
}
