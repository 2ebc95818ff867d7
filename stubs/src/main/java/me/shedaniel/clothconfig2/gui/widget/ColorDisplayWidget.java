// Stand-in for Cloth Config's ColorDisplayWidget: a framed square of one color.
package me.shedaniel.clothconfig2.gui.widget;

import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;

public class ColorDisplayWidget extends class_339 {
	private int color;

	public ColorDisplayWidget(class_342 textFieldWidget, int x, int y, int size, int color) {
		super(x, y, size, size);
		this.color = color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	@Override
	protected void renderWidget(class_332 context) {
		// Always grey; Cloth Config whitens the frame while textFieldWidget is focused.
		context.method_25294(method_46426(), getY(), method_46426() + method_25368(), getY() + getHeight(), 0xFFA0A0A0);
		context.method_25294(method_46426() + 1, getY() + 1, method_46426() + method_25368() - 1, getY() + getHeight() - 1, color);
	}
}
