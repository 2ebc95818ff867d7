// Stand-in for Fabric API's HudElementRegistry: HUD elements attached after others, drawn in the order attached.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;

public final class HudElementRegistry {
	private static final Map<class_2960, List<HudElement>> AFTER = new HashMap<>();

	private HudElementRegistry() {
	}

	public static void attachElementAfter(class_2960 after, class_2960 id, HudElement element) {
		AFTER.computeIfAbsent(after, key -> new ArrayList<>()).add(element);
	}

	public static List<HudElement> elementsAfter(class_2960 id) {
		return AFTER.getOrDefault(id, List.of());
	}
}
