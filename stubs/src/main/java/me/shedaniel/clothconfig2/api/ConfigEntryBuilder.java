// Stand-in for Cloth Config's ConfigEntryBuilder: starts the builders of the built-in entries.
package me.shedaniel.clothconfig2.api;

import java.util.function.Function;

import me.shedaniel.clothconfig2.gui.entries.DropdownBoxEntry;
import me.shedaniel.clothconfig2.impl.builders.DropdownMenuBuilder;
import me.shedaniel.clothconfig2.impl.builders.SubCategoryBuilder;
import me.shedaniel.clothconfig2.impl.builders.TextDescriptionBuilder;
import me.shedaniel.clothconfig2.impl.builders.ValueEntryBuilder;

import net.minecraft.class_2561;

public final class ConfigEntryBuilder {
	/**
	 * This stub returns a fixed literal; in Cloth Config the reset key is translatable and can be
	 * set.
	 */
	public class_2561 getResetButtonKey() {
		return class_2561.method_43470("Reset");
	}

	public <E extends Enum<?>> ValueEntryBuilder<E> startEnumSelector(class_2561 fieldName, Class<E> type, E value) {
		return ValueEntryBuilder.enumSelector(fieldName, type, value);
	}

	public TextDescriptionBuilder startTextDescription(class_2561 text) {
		return new TextDescriptionBuilder(text);
	}

	public ValueEntryBuilder<Integer> startIntSlider(class_2561 fieldName, int value, int min, int max) {
		return ValueEntryBuilder.intSlider(fieldName, value, min, max);
	}

	public ValueEntryBuilder<Boolean> startBooleanToggle(class_2561 fieldName, boolean value) {
		return ValueEntryBuilder.booleanToggle(fieldName, value);
	}

	public SubCategoryBuilder startSubCategory(class_2561 fieldName) {
		return new SubCategoryBuilder(fieldName);
	}

	public DropdownMenuBuilder<String> startStringDropdownMenu(class_2561 fieldName, String value,
			Function<String, class_2561> toText, DropdownBoxEntry.SelectionCellCreator<String> cellCreator) {
		return new DropdownMenuBuilder<>(fieldName, value, Function.identity(), toText, cellCreator);
	}
}
