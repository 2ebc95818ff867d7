// Stand-in for Cloth Config's DropdownMenuBuilder: builds a text entry with suggestions picked from a list.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import me.shedaniel.clothconfig2.gui.entries.DropdownBoxEntry;

import net.minecraft.class_2561;

public final class DropdownMenuBuilder<T> {
	private final class_2561 fieldName;
	private final T value;
	private final Function<String, T> fromText;
	private final Function<T, class_2561> toText;
	private final DropdownBoxEntry.SelectionCellCreator<T> cellCreator;
	private final List<T> selections = new ArrayList<>();
	private boolean suggestionMode = true;
	private Function<T, Optional<class_2561>> errorSupplier = value -> Optional.empty();

	public DropdownMenuBuilder(class_2561 fieldName, T value, Function<String, T> fromText, Function<T, class_2561> toText,
			DropdownBoxEntry.SelectionCellCreator<T> cellCreator) {
		this.fieldName = fieldName;
		this.value = value;
		this.fromText = fromText;
		this.toText = toText;
		this.cellCreator = cellCreator;
	}

	public DropdownMenuBuilder<T> setSelections(Iterable<T> selections) {
		selections.forEach(this.selections::add);
		return this;
	}

	/** On: any text may be typed and the list only suggests. Off: only a listed value can be picked. */
	public DropdownMenuBuilder<T> setSuggestionMode(boolean suggestionMode) {
		this.suggestionMode = suggestionMode;
		return this;
	}

	public DropdownMenuBuilder<T> setErrorSupplier(Function<T, Optional<class_2561>> errorSupplier) {
		this.errorSupplier = errorSupplier;
		return this;
	}

	public DropdownBoxEntry<T> build() {
		return new DropdownBoxEntry<>(fieldName, value, fromText, toText, cellCreator, selections, suggestionMode, errorSupplier);
	}

	public static final class CellCreatorBuilder {
		private CellCreatorBuilder() {
		}

		/** Shows at most cellCount suggestions, each labelled by toText. */
		public static <T> DropdownBoxEntry.SelectionCellCreator<T> ofCellCount(int cellCount, Function<T, class_2561> toText) {
			return new DropdownBoxEntry.SelectionCellCreator<>(cellCount, toText);
		}
	}
}
