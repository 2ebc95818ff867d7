/*
 * Tests the pure rules directly: which click types LockProtectionPolicy refuses in each mode, how
 * ItemQueryParser.normalize reads item text, and that RgbColorCodec round-trips colors and refuses
 * malformed text.
 */
package com.example.lockslot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.lockslot.config.ItemQueryParser;
import com.example.lockslot.config.ui.RgbColorCodec;

import java.util.Map;
import java.util.OptionalInt;
import java.util.Set;

import net.minecraft.class_1713;

import org.junit.jupiter.api.Test;

class RulesTest {
	@Test
	void protectionPolicyRefusesByModeAndActionType() {
		// Expected refusals on a locked slot: DROP_ONLY refuses only field_7795, the throw.
		// DROP_AND_QUICK_MOVE adds field_7794, and FULL refuses every type.
		Map<ProtectionMode, Set<class_1713>> refusedOnLockedSlot = Map.of(
				ProtectionMode.DROP_ONLY, Set.of(class_1713.field_7795),
				ProtectionMode.DROP_AND_QUICK_MOVE, Set.of(class_1713.field_7795, class_1713.field_7794),
				ProtectionMode.FULL, Set.of(class_1713.values()));
		for (ProtectionMode mode : ProtectionMode.values()) {
			for (class_1713 type : class_1713.values()) {
				assertEquals(refusedOnLockedSlot.get(mode).contains(type), LockProtectionPolicy.blocksExplicitSlotLock(mode, type), mode + " " + type.readableName);
			}
		}
		for (class_1713 type : class_1713.values()) {
			// A protected item is refused only on that type, whatever the mode.
			assertEquals(type == class_1713.field_7795, LockProtectionPolicy.blocksProtectedItem(type), type.readableName);
		}
		assertTrue(LockProtectionPolicy.isOutsideWindow(-999));
		assertEquals(false, LockProtectionPolicy.isOutsideWindow(0));
	}

	@Test
	void itemQueryParserReadsLabelsTokensAndIds() {
		// A label's id comes from the parentheses, and an id with no namespace gets minecraft:.
		assertEquals("minecraft:diamond_sword", ItemQueryParser.normalize("Diamond Sword (diamond_sword)"));
		assertEquals("mymod:gear", ItemQueryParser.normalize("Gear (mymod:gear)"));
		assertEquals("minecraft:stone", ItemQueryParser.normalize("  Stone "));
		assertEquals("mymod:gear", ItemQueryParser.normalize("MyMod:Gear"));
		assertNull(ItemQueryParser.normalize("   "));
		assertNull(ItemQueryParser.normalize(null));
	}

	@Test
	void rgbColorCodecRoundTripsAndRefusesOtherText() {
		for (int color : new int[]{0x000000, 0xFF5555, 0x4C7DFF, 0xFFFFFF}) {
			assertEquals(OptionalInt.of(color), RgbColorCodec.parseHex(RgbColorCodec.toHex(color)));
		}
		assertEquals("#FF0000", RgbColorCodec.toHex(0x80FF0000));
		assertEquals(OptionalInt.of(0xABCDEF), RgbColorCodec.parseHex("abcdef"));
		// Each fails the whole-string match: too few or too many digits, a non-hex letter, a
		// space, a leading space, or a doubled #.
		for (String bad : new String[]{"", "#FFF", "#FF55555", "#GG5555", "FF 555", " #FF5555", "##FF5555"}) {
			assertEquals(OptionalInt.empty(), RgbColorCodec.parseHex(bad), bad);
		}
		assertEquals(OptionalInt.empty(), RgbColorCodec.parseHex(null));
	}
}
