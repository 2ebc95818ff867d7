// Stand-in for Minecraft's Items (intermediary class_1802): registers a small set of vanilla items.
package net.minecraft;

import java.util.List;

public final class class_1802 {
	public static final class_1792 field_8162 = register("air");

	static {
		List.of("stone", "cobblestone", "dirt", "oak_planks", "torch", "apple", "bread", "diamond", "emerald",
				"iron_ingot", "gold_ingot", "arrow", "bow", "shield", "ender_pearl", "elytra", "totem_of_undying",
				"diamond_sword", "diamond_pickaxe", "netherite_sword", "netherite_pickaxe").forEach(class_1802::register);
	}

	private class_1802() {
	}

	/** Loading this class registers the items. */
	static void bootstrap() {
	}

	private static class_1792 register(String path) {
		class_1792 item = new class_1792("item.minecraft." + path);
		class_7923.field_41178.register(class_2960.method_60655("minecraft", path), item);
		return item;
	}
}
