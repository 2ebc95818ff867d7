// Stand-in for Minecraft's RenderTickCounter (intermediary class_9779), handed to HUD drawing.
package net.minecraft;

public interface class_9779 {
}
