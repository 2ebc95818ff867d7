// Stand-in for Cloth Config's DropdownBoxEntry: a text box whose typed text is the value, with the listed values
// that match it shown below as cells to pick.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_6379;

public class DropdownBoxEntry<T> extends TooltipListEntry<T> {
	private final class_342 textField = new class_342(0, 0, 150, 18);
	private final List<class_339> children = new ArrayList<>(List.of(textField));
	private final T original;
	private final Function<String, T> fromText;
	private final Function<T, class_2561> toText;
	private final SelectionCellCreator<T> cellCreator;
	private final List<T> selections;
	private final Function<T, Optional<class_2561>> errorSupplier;

	public DropdownBoxEntry(class_2561 fieldName, T value, Function<String, T> fromText, Function<T, class_2561> toText,
			SelectionCellCreator<T> cellCreator, List<T> selections, boolean suggestionMode,
			Function<T, Optional<class_2561>> errorSupplier) {
		super(fieldName, Optional::empty);
		this.original = value;
		this.fromText = fromText;
		this.toText = toText;
		this.cellCreator = cellCreator;
		this.selections = selections;
		this.errorSupplier = errorSupplier;
		textField.method_1852(toText.apply(value).getString());
		textField.field_22763 = suggestionMode;
	}

	@Override
	public T getValue() {
		return fromText.apply(textField.method_1882());
	}

	@Override
	public Optional<T> getDefaultValue() {
		return Optional.empty();
	}

	@Override
	public boolean isEdited() {
		return !Objects.equals(getValue(), original);
	}

	/** No save consumer is given to this entry, so saving stores nothing. */
	@Override
	public void save() {
	}

	@Override
	public Optional<class_2561> getError() {
		return errorSupplier.apply(getValue());
	}

	/** Typing is refused when only listed values may be picked. */
	@Override
	public boolean setText(String text) {
		if (textField.field_22763) {
			textField.method_1852(text);
		}
		return textField.field_22763;
	}

	/** The listed values whose cell label holds the typed text, at most the cell count; none once one is picked. */
	public List<T> getSuggestions() {
		String typed = textField.method_1882().trim().toLowerCase(Locale.ROOT);
		if (typed.isEmpty() || selections.contains(getValue())) {
			return List.of();
		}
		return selections.stream()
				.filter(value -> cellCreator.toText().apply(value).getString().toLowerCase(Locale.ROOT).contains(typed))
				.limit(cellCreator.cellCount())
				.toList();
	}

	@Override
	public int getItemHeight() {
		return 24 + getSuggestions().size() * 12;
	}

	@Override
	public void render(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY,
			boolean hovered, float delta) {
		context.method_35720(class_310.method_1551().field_1772, getDisplayedFieldName().method_30937(), x, y + 6, getPreferredTextColor());
		textField.method_46421(x + entryWidth - 150);
		textField.method_46419(y + 1);
		children.subList(1, children.size()).clear();
		for (T suggestion : getSuggestions()) {
			children.add(class_4185.method_46430(cellCreator.toText().apply(suggestion),
							button -> textField.method_1852(toText.apply(suggestion).getString()))
					.method_46434(x + entryWidth - 150, y + 10 + children.size() * 12, 150, 12)
					.method_46431());
		}
		children.forEach(child -> child.method_25394(context, mouseX, mouseY, delta));
		super.render(context, index, y, x, entryWidth, entryHeight, mouseX, mouseY, hovered, delta);
	}

	@Override
	public List<? extends class_364> method_25396() {
		return children;
	}

	@Override
	public List<? extends class_6379> narratables() {
		return children;
	}

	/** How many suggestions show at once, and the label of each. */
	public record SelectionCellCreator<R>(int cellCount, Function<R, class_2561> toText) {
	}
}
