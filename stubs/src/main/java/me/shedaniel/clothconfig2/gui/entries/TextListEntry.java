// Stand-in for Cloth Config's TextListEntry: a note, wrapped to the row's width, that holds no value.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

public class TextListEntry extends TooltipListEntry<Void> {
	private int width = 300;

	public TextListEntry(class_2561 text) {
		super(text, Optional::empty);
	}

	private List<String> lines() {
		List<String> lines = new ArrayList<>();
		StringBuilder line = new StringBuilder();
		for (String word : getDisplayedFieldName().getString().split(" ")) {
			// Lines break only at spaces, with a fixed CHARACTER_WIDTH for each character, where
			// Cloth Config splits the text by the font's measured glyph widths.
			if (line.length() > 0 && (line.length() + 1 + word.length()) * class_327.CHARACTER_WIDTH > width) {
				lines.add(line.toString());
				line.setLength(0);
			}
			line.append(line.length() > 0 ? " " : "").append(word);
		}
		lines.add(line.toString());
		return lines;
	}

	@Override
	public int getItemHeight() {
		return lines().size() * 10 + 4;
	}

	@Override
	public void render(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY,
			boolean hovered, float delta) {
		width = entryWidth;
		List<String> lines = lines();
		for (int i = 0; i < lines.size(); i++) {
			context.method_27535(class_310.method_1551().field_1772, class_2561.method_43470(lines.get(i)), x, y + 2 + i * 10, 0xFFC0C0C0);
		}
	}

	@Override
	public Void getValue() {
		return null;
	}

	@Override
	public Optional<Void> getDefaultValue() {
		return Optional.empty();
	}

	@Override
	public boolean isEdited() {
		return false;
	}

	@Override
	public void save() {
	}
}
