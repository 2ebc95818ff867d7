// Stand-in for Cloth Config's TextFieldListEntry: a labelled text field with a reset button; it is edited while
// isChanged says the text differs from the original value.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_6379;

public abstract class TextFieldListEntry<T> extends TooltipListEntry<T> {
	protected class_342 textFieldWidget;
	protected class_4185 resetButton;
	protected T original;
	protected List<class_339> widgets;
	private final Supplier<T> defaultValue;

	protected TextFieldListEntry(class_2561 fieldName, T original, class_2561 resetButtonKey, Supplier<T> defaultValue,
			Supplier<Optional<class_2561[]>> tooltipSupplier) {
		super(fieldName, tooltipSupplier);
		this.original = original;
		this.defaultValue = defaultValue;
		this.textFieldWidget = new class_342(0, 0, 148, 18);
		this.textFieldWidget.method_1852(String.valueOf(original));
		this.resetButton = class_4185.method_46430(resetButtonKey, button -> textFieldWidget.method_1852(String.valueOf(defaultValue.get())))
				.method_46434(0, 0, class_310.method_1551().field_1772.method_27525(resetButtonKey) + 6, 20)
				.method_46431();
		this.widgets = new ArrayList<>(List.of(textFieldWidget, resetButton));
	}

	protected boolean isChanged(T original, String text) {
		return !String.valueOf(original).equals(text);
	}

	protected boolean isMatchDefault(String text) {
		return getDefaultValue().isPresent() && String.valueOf(getDefaultValue().get()).equals(text);
	}

	@Override
	public boolean isEdited() {
		return isChanged(original, textFieldWidget.method_1882());
	}

	@Override
	public Optional<T> getDefaultValue() {
		return defaultValue == null ? Optional.empty() : Optional.ofNullable(defaultValue.get());
	}

	@Override
	public boolean setText(String text) {
		textFieldWidget.method_1852(text);
		return true;
	}

	@Override
	public void render(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY,
			boolean hovered, float delta) {
		class_327 renderer = class_310.method_1551().field_1772;
		resetButton.field_22763 = isEditable() && !isMatchDefault(textFieldWidget.method_1882());
		resetButton.method_46421(x + entryWidth - resetButton.method_25368());
		resetButton.method_46419(y);
		textFieldWidget.field_22763 = isEditable();
		textFieldWidget.method_25358(148 - resetButton.method_25368() - 4);
		// The label always sits on the left and the field and reset button on the right; Cloth
		// Config mirrors this layout when the font is right-to-left.
		textFieldWidget.method_46421(x + entryWidth - 148 + 1);
		textFieldWidget.method_46419(y + 1);
		context.method_35720(renderer, getDisplayedFieldName().method_30937(), x, y + 6, getPreferredTextColor());
		textFieldWidget.method_25394(context, mouseX, mouseY, delta);
		resetButton.method_25394(context, mouseX, mouseY, delta);
		super.render(context, index, y, x, entryWidth, entryHeight, mouseX, mouseY, hovered, delta);
	}

	@Override
	public List<? extends class_364> method_25396() {
		return widgets;
	}

	@Override
	public List<? extends class_6379> narratables() {
		return widgets;
	}
}
