// Stand-in for Minecraft's ClientPlayerInteractionManager (intermediary class_636): carries out slot clicks on
// the player's screen handler and keeps a report of the last one.
package net.minecraft;

public final class class_636 {
	public String lastClick;

	public void method_2906(int syncId, int slotId, int button, class_1713 action, class_1657 player) {
		lastClick = player.field_7512.onSlotClick(slotId, button, action);
	}
}
