// Stand-in for Minecraft's SimpleInventory (intermediary class_1277): a fixed number of stacks.
package net.minecraft;

import java.util.Arrays;

public class class_1277 implements class_1263 {
	private final class_1799[] stacks;

	public class_1277(int size) {
		stacks = new class_1799[size];
		Arrays.fill(stacks, class_1799.EMPTY);
	}

	@Override
	public class_1799 method_5438(int index) {
		return stacks[index];
	}

	@Override
	public void method_5447(int index, class_1799 stack) {
		stacks[index] = stack;
	}

	@Override
	public int method_5439() {
		return stacks.length;
	}
}
