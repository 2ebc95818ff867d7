// Stand-in for Cloth Config's AbstractConfigListEntry: one row of a config screen, with its label, its value and
// the screen it sits on. Mouse clicks go to its children.
package me.shedaniel.clothconfig2.api;

import java.util.List;
import java.util.Optional;

import me.shedaniel.clothconfig2.gui.AbstractConfigScreen;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_6379;

public abstract class AbstractConfigListEntry<T> implements class_364 {
	private final class_2561 fieldName;
	private AbstractConfigScreen screen;

	protected AbstractConfigListEntry(class_2561 fieldName) {
		this.fieldName = fieldName;
	}

	public class_2561 getDisplayedFieldName() {
		return fieldName;
	}

	public int getPreferredTextColor() {
		return getError().isPresent() ? 0xFFFF5555 : 0xFFFFFFFF;
	}

	public boolean isEditable() {
		return true;
	}

	public AbstractConfigScreen getConfigScreen() {
		return screen;
	}

	public void setScreen(AbstractConfigScreen screen) {
		this.screen = screen;
	}

	public abstract T getValue();

	public abstract Optional<T> getDefaultValue();

	public abstract boolean isEdited();

	public abstract void save();

	public Optional<class_2561> getError() {
		return Optional.empty();
	}

	/** Sets the value from typed text; false when the entry takes no text or refuses this text. */
	public boolean setText(String text) {
		return false;
	}

	public int getItemHeight() {
		return 24;
	}

	public abstract void render(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX,
			int mouseY, boolean hovered, float delta);

	/** An entry has no children unless it says otherwise. */
	public List<? extends class_364> method_25396() {
		return List.of();
	}

	public List<? extends class_6379> narratables() {
		return List.of();
	}

	@Override
	public boolean method_25402(class_11909 click, boolean doubled) {
		for (class_364 child : List.copyOf(method_25396())) {
			if (child.method_25402(click, doubled)) {
				return true;
			}
		}
		return false;
	}

	/** The entry's height with, under it, the line of its error. */
	public final int getRowHeight() {
		return getItemHeight() + (getError().isPresent() ? 12 : 0);
	}

	public final void renderRow(class_332 context, int x, int y, int width, int mouseX, int mouseY, float delta) {
		boolean hovered = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + getItemHeight();
		render(context, 0, y, x, width, getItemHeight(), mouseX, mouseY, hovered, delta);
		getError().ifPresent(error -> context.method_27535(class_310.method_1551().field_1772, error, x, y + getItemHeight(), 0xFFFF5555));
	}
}
