// Stand-in for Minecraft's OrderedText (intermediary class_5481): text ready to be drawn.
package net.minecraft;

public record class_5481(String string) {
}
