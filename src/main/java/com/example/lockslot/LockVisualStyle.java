/*
 * Choices for how a locked slot is marked, each with the translation key for its label;
 * LockRenderUtil draws the icon, the fill, or both.
 */
package com.example.lockslot;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public enum LockVisualStyle {
	ICON("lockslot.visual_style.icon"),
	FILL("lockslot.visual_style.fill"),
	ICON_AND_FILL("lockslot.visual_style.icon_and_fill");

	private final String translationKey;

	LockVisualStyle(String translationKey) {
		this.translationKey = translationKey;
	}

	public String translationKey() {
		return translationKey;
	}
}
