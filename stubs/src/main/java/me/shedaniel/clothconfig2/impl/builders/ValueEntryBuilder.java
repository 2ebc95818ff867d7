// Stand-in for Cloth Config's BooleanToggleBuilder, IntSliderBuilder and EnumSelectorBuilder: builds an entry
// that holds one value, shown as text and set from typed text.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import me.shedaniel.clothconfig2.gui.entries.ValueListEntry;

import net.minecraft.class_2561;

public final class ValueEntryBuilder<T> {
	private final class_2561 fieldName;
	private final T value;
	private final List<T> choices;
	private final Function<String, Optional<T>> numberParser;
	private Function<T, class_2561> nameProvider = value -> class_2561.method_43470(String.valueOf(value));
	private Supplier<T> defaultValue;
	private Consumer<T> saveConsumer = value -> {
	};
	private Supplier<Optional<class_2561[]>> tooltip = Optional::empty;

	private ValueEntryBuilder(class_2561 fieldName, T value, List<T> choices, Function<String, Optional<T>> numberParser) {
		this.fieldName = fieldName;
		this.value = value;
		this.choices = choices;
		this.numberParser = numberParser;
	}

	public static ValueEntryBuilder<Boolean> booleanToggle(class_2561 fieldName, boolean value) {
		ValueEntryBuilder<Boolean> builder = new ValueEntryBuilder<>(fieldName, value, List.of(true, false), null);
		// These are fixed English labels, where Cloth Config's boolean toggle shows translated
		// text.
		builder.nameProvider = on -> class_2561.method_43470(on ? "Yes" : "No");
		return builder;
	}

	/** Whole numbers from min to max. */
	public static ValueEntryBuilder<Integer> intSlider(class_2561 fieldName, int value, int min, int max) {
		return new ValueEntryBuilder<>(fieldName, value, null, text -> {
			try {
				int number = Integer.parseInt(text);
				return number >= min && number <= max ? Optional.of(number) : Optional.empty();
			} catch (NumberFormatException error) {
				return Optional.empty();
			}
		});
	}

	public static <E extends Enum<?>> ValueEntryBuilder<E> enumSelector(class_2561 fieldName, Class<E> type, E value) {
		return new ValueEntryBuilder<>(fieldName, value, List.of(type.getEnumConstants()), null);
	}

	public ValueEntryBuilder<T> setDefaultValue(T defaultValue) {
		this.defaultValue = () -> defaultValue;
		return this;
	}

	public ValueEntryBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
		this.saveConsumer = saveConsumer;
		return this;
	}

	public ValueEntryBuilder<T> setTooltip(class_2561... tooltip) {
		this.tooltip = () -> Optional.of(tooltip);
		return this;
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	public ValueEntryBuilder<T> setEnumNameProvider(Function<Enum, class_2561> nameProvider) {
		this.nameProvider = value -> nameProvider.apply((Enum) value);
		return this;
	}

	/** A choice is typed as its name or as the text shown for it. */
	public ValueListEntry<T> build() {
		Function<T, class_2561> shown = nameProvider;
		Function<String, Optional<T>> parser = numberParser != null ? numberParser : text -> choices.stream()
				.filter(choice -> choice.toString().equalsIgnoreCase(text) || shown.apply(choice).getString().equalsIgnoreCase(text))
				.findFirst();
		return new ValueListEntry<>(fieldName, value, defaultValue, saveConsumer, tooltip, parser, shown);
	}
}
