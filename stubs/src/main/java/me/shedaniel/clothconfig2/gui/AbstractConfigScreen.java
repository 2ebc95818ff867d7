// Stand-in for Cloth Config's config screen: a tab per category, the open tab's entries one under another (as
// many as fit), Cancel, and Save, active once an entry is edited. Save saves every entry in order, then runs the
// saving runnable and returns to the parent; Cancel and Esc return without saving.
package me.shedaniel.clothconfig2.gui;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Concrete here, while Cloth Config's AbstractConfigScreen is abstract and the screens it builds
 * are subclasses.
 */
public class AbstractConfigScreen extends class_437 {
	private final class_437 parent;
	private final List<ConfigCategory> categories;
	private final Runnable savingRunnable;
	private final List<AbstractConfigListEntry<?>> shown = new ArrayList<>();
	private ConfigCategory selected;
	private class_4185 saveButton;

	public AbstractConfigScreen(class_437 parent, class_2561 title, List<ConfigCategory> categories, Runnable savingRunnable) {
		super(title);
		this.parent = parent;
		this.categories = categories;
		this.savingRunnable = savingRunnable;
		this.selected = categories.get(0);
		categories.forEach(category -> category.getEntries().forEach(entry -> entry.setScreen(this)));
	}

	public List<ConfigCategory> getCategories() {
		return categories;
	}

	public ConfigCategory getSelectedCategory() {
		return selected;
	}

	public void setSelectedCategory(ConfigCategory category) {
		selected = category;
	}

	public class_4185 getSaveButton() {
		return saveButton;
	}

	public boolean isEdited() {
		return categories.stream().flatMap(category -> category.getEntries().stream()).anyMatch(AbstractConfigListEntry::isEdited);
	}

	@Override
	protected void method_25426() {
		int x = 10;
		for (ConfigCategory category : categories) {
			int width = field_22793.method_27525(category.getCategoryKey()) + 10;
			method_37063(class_4185.method_46430(category.getCategoryKey(), button -> selected = category).method_46434(x, 18, width, 16).method_46431());
			x += width + 2;
		}
		method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), button -> method_25419())
				.method_46434(field_22789 / 2 - 154, field_22790 - 24, 150, 20).method_46431());
		saveButton = method_37063(class_4185.method_46430(class_2561.method_43470("Save"), button -> save())
				.method_46434(field_22789 / 2 + 4, field_22790 - 24, 150, 20).method_46431());
	}

	private void save() {
		categories.forEach(category -> category.getEntries().forEach(AbstractConfigListEntry::save));
		savingRunnable.run();
		field_22787.method_1507(parent);
	}

	@Override
	public void method_25419() {
		field_22787.method_1507(parent);
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		context.method_27534(field_22793, field_22785, field_22789 / 2, 6, 0xFFFFFFFF);
		// Save is enabled by edits alone here, even while an entry shows an error; Cloth Config
		// also requires that no entry has an error.
		saveButton.field_22763 = isEdited();
		shown.clear();
		int y = 40;
		for (AbstractConfigListEntry<?> entry : selected.getEntries()) {
			if (y + entry.getRowHeight() > field_22790 - 28) {
				break;
			}
			entry.renderRow(context, 20, y, field_22789 - 40, mouseX, mouseY, delta);
			shown.add(entry);
			y += entry.getRowHeight();
		}
		super.method_25394(context, mouseX, mouseY, delta);
	}

	@Override
	public boolean method_25402(class_11909 click, boolean doubled) {
		if (super.method_25402(click, doubled)) {
			return true;
		}
		for (AbstractConfigListEntry<?> entry : List.copyOf(shown)) {
			if (entry.method_25402(click, doubled)) {
				return true;
			}
		}
		return false;
	}
}
