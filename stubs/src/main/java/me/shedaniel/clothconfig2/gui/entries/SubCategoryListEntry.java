// Stand-in for Cloth Config's SubCategoryListEntry: a section whose header expands and collapses its entries.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.gui.AbstractConfigScreen;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_6379;

public class SubCategoryListEntry extends TooltipListEntry<List<AbstractConfigListEntry<?>>> {
	private final List<AbstractConfigListEntry<?>> entries;
	private final class_4185 header;
	private boolean expanded;

	public SubCategoryListEntry(class_2561 fieldName, List<AbstractConfigListEntry<?>> entries, boolean expanded) {
		super(fieldName, Optional::empty);
		this.entries = entries;
		this.expanded = expanded;
		this.header = class_4185.method_46430(class_2561.method_43470(""), button -> this.expanded = !this.expanded)
				.method_46434(0, 0, 150, 20)
				.method_46431();
	}

	@Override
	public List<AbstractConfigListEntry<?>> getValue() {
		return entries;
	}

	@Override
	public Optional<List<AbstractConfigListEntry<?>>> getDefaultValue() {
		return Optional.empty();
	}

	@Override
	public boolean isEdited() {
		return entries.stream().anyMatch(AbstractConfigListEntry::isEdited);
	}

	@Override
	public void save() {
		entries.forEach(AbstractConfigListEntry::save);
	}

	@Override
	public void setScreen(AbstractConfigScreen screen) {
		super.setScreen(screen);
		entries.forEach(entry -> entry.setScreen(screen));
	}

	@Override
	public int getItemHeight() {
		return 24 + (expanded ? entries.stream().mapToInt(AbstractConfigListEntry::getRowHeight).sum() : 0);
	}

	@Override
	public void render(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY,
			boolean hovered, float delta) {
		header.method_46421(x);
		header.method_46419(y);
		header.method_25358(entryWidth);
		header.method_25394(context, mouseX, mouseY, delta);
		// The expand state shows as a "+ " or "- " prefix on the name, where Cloth Config draws an
		// arrow sprite beside the label instead.
		context.method_27535(class_310.method_1551().field_1772,
				class_2561.method_43470((expanded ? "- " : "+ ") + getDisplayedFieldName().getString()), x + 6, y + 6, 0xFFFFFFFF);
		int childY = y + 24;
		for (AbstractConfigListEntry<?> entry : expanded ? entries : List.<AbstractConfigListEntry<?>>of()) {
			entry.renderRow(context, x + 12, childY, entryWidth - 12, mouseX, mouseY, delta);
			childY += entry.getRowHeight();
		}
	}

	@Override
	public List<? extends class_364> method_25396() {
		List<class_364> children = new ArrayList<>(List.of(header));
		if (expanded) {
			children.addAll(entries);
		}
		return children;
	}

	@Override
	public List<? extends class_6379> narratables() {
		return List.of(header);
	}
}
