// Stand-in for Minecraft's MinecraftClient (intermediary class_310): the window, options, player and open screen,
// and the tasks queued with execute, which run on the next tick.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

public class class_310 {
	private static class_310 instance;

	private final Queue<Runnable> tasks = new ArrayDeque<>();
	private final class_1041 window;
	public final class_315 field_1690 = new class_315();
	public final class_327 field_1772 = new class_327();
	public final class_636 interactionManager = new class_636();
	public final class_329 inGameHud = new class_329(this);
	public class_746 field_1724;
	public class_437 field_1755;

	public class_310(int scaledWidth, int scaledHeight) {
		this.window = new class_1041(scaledWidth, scaledHeight);
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	public class_1041 method_22683() {
		return window;
	}

	public void execute(Runnable task) {
		tasks.add(task);
	}

	/** Runs the tasks queued before this tick; tasks they queue wait for the next one. */
	public void tick() {
		for (int count = tasks.size(); count > 0; count--) {
			tasks.poll().run();
		}
	}

	public void method_1507(class_437 screen) {
		field_1755 = screen;
		if (screen != null) {
			screen.method_25423(this, window.method_4486(), window.method_4502());
		}
	}

	/** One frame: the open screen, or the HUD when none is open. */
	public class_332 render(int mouseX, int mouseY) {
		class_332 context = new class_332(window.method_4486(), window.method_4502());
		if (field_1755 == null) {
			inGameHud.render(context, new class_9779() {
			});
		} else {
			field_1755.method_25420(context, mouseX, mouseY, 0.0F);
			field_1755.method_25394(context, mouseX, mouseY, 0.0F);
		}
		return context;
	}
}
