// Stand-in for Minecraft's SlotActionType (intermediary class_1713), each with its readable name.
package net.minecraft;

public enum class_1713 {
	field_7790("PICKUP"),
	field_7794("QUICK_MOVE"),
	field_7791("SWAP"),
	field_7796("CLONE"),
	field_7795("THROW"),
	field_7789("QUICK_CRAFT"),
	field_7793("PICKUP_ALL");

	public final String readableName;

	class_1713(String readableName) {
		this.readableName = readableName;
	}

	public static class_1713 byReadableName(String name) {
		for (class_1713 type : values()) {
			if (type.readableName.equals(name)) {
				return type;
			}
		}
		throw new IllegalArgumentException("No slot action " + name);
	}
}
