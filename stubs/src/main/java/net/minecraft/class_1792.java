// Stand-in for Minecraft's Item (intermediary class_1792): an item type with a translated name.
package net.minecraft;

public final class class_1792 {
	private final String translationKey;

	public class_1792(String translationKey) {
		this.translationKey = translationKey;
	}

	public class_2561 method_63680() {
		return class_2561.method_43471(translationKey);
	}
}
