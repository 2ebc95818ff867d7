// Stand-in for Cloth Config's TooltipListEntry: an entry whose tooltip shows beside the pointer while it is over it.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.Optional;
import java.util.function.Supplier;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

public abstract class TooltipListEntry<T> extends AbstractConfigListEntry<T> {
	private final Supplier<Optional<class_2561[]>> tooltipSupplier;

	public TooltipListEntry(class_2561 fieldName, Supplier<Optional<class_2561[]>> tooltipSupplier) {
		super(fieldName);
		this.tooltipSupplier = tooltipSupplier;
	}

	@Override
	public void render(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY,
			boolean hovered, float delta) {
		// The tooltip is drawn at once inside this render, where Cloth Config queues it on the
		// config screen to draw above everything.
		class_2561[] lines = hovered ? tooltipSupplier.get().orElse(new class_2561[0]) : new class_2561[0];
		class_327 renderer = class_310.method_1551().field_1772;
		for (int i = 0; i < lines.length; i++) {
			int top = mouseY + 12 + i * 10;
			context.method_25294(mouseX + 10, top - 1, mouseX + 14 + renderer.method_27525(lines[i]), top + 9, 0xF0100010);
			context.method_27535(renderer, lines[i], mouseX + 12, top, 0xFFFFFFFF);
		}
	}
}
