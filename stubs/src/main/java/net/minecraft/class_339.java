// Stand-in for Minecraft's ClickableWidget (intermediary class_339): a rectangle that draws itself and takes
// left clicks while active and visible.
package net.minecraft;

public abstract class class_339 implements class_364, class_6379 {
	public boolean field_22763 = true;
	public boolean field_22764 = true;
	private int x;
	private int y;
	private int width;
	private final int height;

	protected class_339(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void method_46421(int x) {
		this.x = x;
	}

	public void method_46419(int y) {
		this.y = y;
	}

	public int method_46426() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int method_25368() {
		return width;
	}

	public void method_25358(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		if (field_22764) {
			renderWidget(context);
		}
	}

	protected abstract void renderWidget(class_332 context);

	@Override
	public boolean method_25402(class_11909 click, boolean doubled) {
		// Minecraft's ClickableWidget also plays the button click sound on a press; this stub only
		// calls onClick.
		if (field_22763 && field_22764 && click.method_74245() == 0 && method_25405(click.comp_4798(), click.comp_4799())) {
			onClick();
			return true;
		}
		return false;
	}

	protected void onClick() {
	}

	public boolean method_25405(double mouseX, double mouseY) {
		return field_22764 && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
	}
}
