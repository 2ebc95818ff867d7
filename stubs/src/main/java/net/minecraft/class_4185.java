// Stand-in for Minecraft's ButtonWidget (intermediary class_4185): a labelled button that runs its action when
// pressed.
package net.minecraft;

public class class_4185 extends class_339 {
	private final class_2561 message;
	private final class_4241 onPress;

	protected class_4185(class_2561 message, class_4241 onPress, int x, int y, int width, int height) {
		super(x, y, width, height);
		this.message = message;
		this.onPress = onPress;
	}

	public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
		return new class_7840(message, onPress);
	}

	public class_2561 getMessage() {
		return message;
	}

	public void onPress() {
		onPress.onPress(this);
	}

	@Override
	protected void onClick() {
		onPress();
	}

	@Override
	protected void renderWidget(class_332 context) {
		// A flat fill replaces Minecraft's button sprite, so hovering or focusing the button does
		// not change how it looks.
		context.method_25294(method_46426(), getY(), method_46426() + method_25368(), getY() + getHeight(), field_22763 ? 0xFF6E6E6E : 0xFF3A3A3A);
		class_327 renderer = class_310.method_1551().field_1772;
		context.method_27534(renderer, message, method_46426() + method_25368() / 2, getY() + (getHeight() - 8) / 2, field_22763 ? 0xFFFFFFFF : 0xFFA0A0A0);
	}

	@FunctionalInterface
	public interface class_4241 {
		void onPress(class_4185 button);
	}

	public static final class class_7840 {
		private final class_2561 message;
		private final class_4241 onPress;
		private int x;
		private int y;
		private int width = 150;
		private int height = 20;

		private class_7840(class_2561 message, class_4241 onPress) {
			this.message = message;
			this.onPress = onPress;
		}

		public class_7840 method_46434(int x, int y, int width, int height) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			return this;
		}

		public class_4185 method_46431() {
			return new class_4185(message, onPress, x, y, width, height);
		}
	}
}
