// Stand-in for Cloth Config's TextDescriptionBuilder: builds a row of text that holds no value.
package me.shedaniel.clothconfig2.impl.builders;

import me.shedaniel.clothconfig2.gui.entries.TextListEntry;

import net.minecraft.class_2561;

public final class TextDescriptionBuilder {
	private final class_2561 text;

	public TextDescriptionBuilder(class_2561 text) {
		this.text = text;
	}

	public TextListEntry build() {
		return new TextListEntry(text);
	}
}
