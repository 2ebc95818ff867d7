// Stand-in for Cloth Config's SubCategoryBuilder: collects the entries of a collapsible section.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.gui.entries.SubCategoryListEntry;

import net.minecraft.class_2561;

/**
 * Cloth Config's SubCategoryBuilder is itself a List of entries, while this stub only collects
 * them through add.
 */
public final class SubCategoryBuilder {
	private final class_2561 fieldName;
	private final List<AbstractConfigListEntry<?>> entries = new ArrayList<>();
	private boolean expanded;

	public SubCategoryBuilder(class_2561 fieldName) {
		this.fieldName = fieldName;
	}

	public SubCategoryBuilder setExpanded(boolean expanded) {
		this.expanded = expanded;
		return this;
	}

	public boolean add(AbstractConfigListEntry<?> entry) {
		return entries.add(entry);
	}

	public SubCategoryListEntry build() {
		return new SubCategoryListEntry(fieldName, entries, expanded);
	}
}
