// Stand-in for Minecraft's HandledScreen (intermediary class_465): a 176x166 window that draws every slot of its
// screen handler.
package net.minecraft;

/**
 * Clicks on slots do nothing here, while Minecraft's handled screen turns them into slot actions.
 */
public class class_465<T extends class_1703> extends class_437 {
	protected final T handler;

	public class_465(T handler, class_1661 inventory, class_2561 title) {
		super(title);
		this.handler = handler;
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		int left = (field_22789 - 176) / 2;
		int top = (field_22790 - 166) / 2;
		context.method_25294(left, top, left + 176, top + 166, 0xFFC6C6C6);
		context.translate(left, top);
		for (class_1735 slot : handler.field_7761) {
			context.method_25294(slot.field_7873 - 1, slot.field_7872 - 1, slot.field_7873 + 17, slot.field_7872 + 17, 0xFF8B8B8B);
			method_2385(context, slot, mouseX, mouseY);
		}
		context.translate(-left, -top);
		super.method_25394(context, mouseX, mouseY, delta);
	}

	protected void method_2385(class_332 context, class_1735 slot, int mouseX, int mouseY) {
		context.method_51423(field_22787.field_1724, slot.method_7677(), slot.field_7873, slot.field_7872, slot.field_7873 + slot.field_7872 * 176);
	}
}
