/*
 * Checks LockSlot's refusals on the shared client: drops from a locked slot or of a protected
 * item, inventory clicks in each protection mode, and that the mixins into the four listed classes
 * apply.
 */
package com.example.lockslot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.util.List;

import net.fabricmc.loader.impl.LoaderAgent;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class ProtectionTest {
	/** Hotbar slot 1 locked, stone protected. */
	private static Main lockedSlotAndProtectedStone() throws IOException {
		Main game = Game.fresh();
		LockSlotState.config().setHotbarSlot(1, true);
		LockSlotState.config().addProtectedItem("minecraft:stone");
		return game;
	}

	@Test
	void dropFromLockedSlotOrOfProtectedItemIsRefusedUnlessCtrlShift() throws IOException {
		Main game = lockedSlotAndProtectedStone();
		// Index 0 is hotbar slot 1, which is locked; index 1 is hotbar slot 2, which holds the
		// protected stone.
		game.run("give 0 diamond 5");
		game.run("give 1 stone 3");
		assertEquals("nothing dropped; selected slot holds 5 minecraft:diamond", game.run("drop all"));
		game.run("select 2");
		assertEquals("nothing dropped; selected slot holds 3 minecraft:stone", game.run("drop"));
		game.run("keys ctrl shift");
		// Holding Ctrl and Shift lets one stone through, taking the stack from 3 to 2. The keys
		// stay held for the drop all below.
		assertEquals("dropped; selected slot holds 2 minecraft:stone", game.run("drop"));
		game.run("select 1");
		assertEquals("dropped; selected slot holds empty", game.run("drop all"));
	}

	@Test
	void slotClicksAreRefusedByProtectionMode() throws IOException {
		Main game = lockedSlotAndProtectedStone();
		game.run("give 0 diamond");
		game.run("give 9 stone");
		game.run("inventory");
		for (ProtectionMode mode : ProtectionMode.values()) {
			LockSlotState.config().setProtectionMode(mode);
			// Slot 36 is hotbar slot 1 (locked), slot 9 holds the protected stone, slot 1 is the crafting grid.
			assertRefused(game, "clickslot 36 0 THROW", true, mode);
			assertRefused(game, "clickslot 9 0 THROW", true, mode);
			assertRefused(game, "clickslot 36 0 QUICK_MOVE", mode != ProtectionMode.DROP_ONLY, mode);
			assertRefused(game, "clickslot 36 0 PICKUP", mode == ProtectionMode.FULL, mode);
			// SWAP with button 0 exchanges slot 1 with hotbar slot 1, which is locked, so only
			// FULL refuses it.
			assertRefused(game, "clickslot 1 0 SWAP", mode == ProtectionMode.FULL, mode);
			assertRefused(game, "clickslot -999 0 PICKUP", false, mode);
			assertRefused(game, "clickslot 1 0 PICKUP", false, mode);
		}
	}

	private static void assertRefused(Main game, String click, boolean refused, ProtectionMode mode) {
		// A click counts as refused only when the reply is exactly "click refused".
		assertEquals(refused, game.run(click).equals("click refused"), click + " in " + mode);
	}

	@Test
	void everyMixinApplies() throws ClassNotFoundException {
		// Loading each target class is what makes its mixins apply, so failures are only recorded
		// after these loads.
		for (String target : List.of("class_746", "class_636", "class_465", "class_329")) {
			Class.forName("net.minecraft." + target);
		}
		assertEquals(List.of(), LoaderAgent.FAILURES);
	}
}
