/*
 * Turns user text into a namespaced id string for the item lookup. It trims and lowercases the
 * text, takes the token from the last parentheses of a label, and adds the minecraft namespace
 * when none is given.
 */
package com.example.lockslot.config;

import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class ItemQueryParser {
    private ItemQueryParser() {
    }

    public static String normalize(String raw) {
        if (raw == null || raw.isBlank()) {
            return null;
        }

        String normalized = raw.trim().toLowerCase(Locale.ROOT);
        // Labels look like "Name (token)"; prefer the token in the last parentheses
        int open = normalized.lastIndexOf('(');
        int close = normalized.lastIndexOf(')');
        if (open >= 0 && close > open) {
            String selectedToken = normalized.substring(open + 1, close).trim();
            if (!selectedToken.isEmpty()) {
                normalized = selectedToken;
            }
        }

        // Example: "Diamond Sword (diamond_sword)" becomes "minecraft:diamond_sword", while
        // "mymod:gear" keeps its own namespace.
        return normalized.contains(":") ? normalized : "minecraft:" + normalized;
    }
}
