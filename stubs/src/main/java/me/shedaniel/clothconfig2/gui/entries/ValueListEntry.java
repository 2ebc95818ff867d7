// Stand-in for Cloth Config's BooleanListEntry, IntegerSliderEntry and EnumListEntry: holds one value, shows it
// as text, takes it as typed text and hands it to the save consumer.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

public class ValueListEntry<T> extends TooltipListEntry<T> {
	private final T original;
	private final Supplier<T> defaultValue;
	private final Consumer<T> saveConsumer;
	private final Function<String, Optional<T>> parser;
	private final Function<T, class_2561> shown;
	private T value;

	public ValueListEntry(class_2561 fieldName, T value, Supplier<T> defaultValue, Consumer<T> saveConsumer,
			Supplier<Optional<class_2561[]>> tooltip, Function<String, Optional<T>> parser, Function<T, class_2561> shown) {
		super(fieldName, tooltip);
		this.original = value;
		this.value = value;
		this.defaultValue = defaultValue;
		this.saveConsumer = saveConsumer;
		this.parser = parser;
		this.shown = shown;
	}

	@Override
	public T getValue() {
		return value;
	}

	@Override
	public Optional<T> getDefaultValue() {
		return defaultValue == null ? Optional.empty() : Optional.ofNullable(defaultValue.get());
	}

	@Override
	public boolean isEdited() {
		return !Objects.equals(value, original);
	}

	@Override
	public void save() {
		saveConsumer.accept(value);
	}

	@Override
	public boolean setText(String text) {
		Optional<T> parsed = parser.apply(text.trim());
		parsed.ifPresent(newValue -> value = newValue);
		return parsed.isPresent();
	}

	@Override
	public void render(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY,
			boolean hovered, float delta) {
		class_327 renderer = class_310.method_1551().field_1772;
		context.method_35720(renderer, getDisplayedFieldName().method_30937(), x, y + 6, getPreferredTextColor());
		// The value is drawn as text in a grey box, with none of the toggle, slider, cycling
		// button or reset button that Cloth Config shows, so it changes only through setText.
		context.method_25294(x + entryWidth - 150, y + 1, x + entryWidth, y + 21, 0xFF505050);
		context.method_27534(renderer, shown.apply(value), x + entryWidth - 75, y + 7, 0xFFFFFFFF);
		super.render(context, index, y, x, entryWidth, entryHeight, mouseX, mouseY, hovered, delta);
	}
}
