package com.example.lockslot.config.ui;

import java.util.Locale;
import java.util.OptionalInt;
import java.util.regex.Pattern;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/** 24-bit colors as "#RRGGBB" text. */
@Environment(EnvType.CLIENT)
public final class RgbColorCodec {
    private static final Pattern HEX = Pattern.compile("#?[0-9a-fA-F]{6}");

    private RgbColorCodec() {
    }

    /**
     * Alpha bits are dropped, so 0x80FF0000 gives "#FF0000".
     */
    public static String toHex(int rgb) {
        return String.format(Locale.ROOT, "#%06X", rgb & 0x00FFFFFF);
    }

    /**
     * Reads six hex digits, the leading # optional and either case; anything else is empty.
     */
    public static OptionalInt parseHex(String text) {
        if (text == null || !HEX.matcher(text).matches()) {
            return OptionalInt.empty();
        }
        return OptionalInt.of(Integer.parseInt(text.substring(text.length() - 6), 16));
    }
}
