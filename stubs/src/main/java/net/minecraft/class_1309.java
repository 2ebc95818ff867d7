// Stand-in for Minecraft's LivingEntity (intermediary class_1309): method_6047 is the main-hand stack.
package net.minecraft;

public abstract class class_1309 {
	public abstract class_1799 method_6047();
}
