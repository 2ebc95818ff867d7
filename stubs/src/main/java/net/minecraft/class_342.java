// Stand-in for Minecraft's TextFieldWidget (intermediary class_342): a box of editable text.
package net.minecraft;

/**
 * Unlike Minecraft's text field, this one takes no typing, and its text is drawn without a cursor
 * or scrolling.
 */
public class class_342 extends class_339 {
	private String text = "";

	public class_342(int x, int y, int width, int height) {
		super(x, y, width, height);
	}

	public void method_1852(String text) {
		this.text = text;
	}

	public String method_1882() {
		return text;
	}

	@Override
	protected void renderWidget(class_332 context) {
		context.method_25294(method_46426() - 1, getY() - 1, method_46426() + method_25368() + 1, getY() + getHeight() + 1, 0xFFA0A0A0);
		context.method_25294(method_46426(), getY(), method_46426() + method_25368(), getY() + getHeight(), 0xFF000000);
		context.method_27535(class_310.method_1551().field_1772, class_2561.method_43470(text), method_46426() + 4, getY() + (getHeight() - 8) / 2, 0xFFE0E0E0);
	}
}
