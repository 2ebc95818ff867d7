/*
 * Holds the user's lock settings and keeps them as pretty-printed JSON in lockslot.json under the
 * loader's config directory, with Gson filling the fields directly. load writes defaults when the
 * file is missing. On any read or parse failure it copies the bad file aside and replaces it with
 * defaults. Each save first runs sanitize, which replaces nulls, drops out-of-range slots and
 * unparsable item ids, normalizes ids, converts the old color name and clamps opacities. The
 * slot-set getters return the live sets, so changes made through them bypass sanitize until the
 * next save.
 */
package com.example.lockslot;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public final class LockSlotConfig {
	private static final Logger LOGGER = LoggerFactory.getLogger("lockslot/config");
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("lockslot.json");
	private static final DateTimeFormatter BACKUP_TIME = DateTimeFormatter.ofPattern("yyyyMMdd-HHmmss");

	/**
	 * Hotbar user slots 1–9 and inventory user slots 1–27, kept sorted by TreeSet; sanitize
	 * removes anything outside those ranges.
	 */
	private Set<Integer> hotbarSlots = new TreeSet<>();
	private Set<Integer> inventorySlots = new TreeSet<>();
	/**
	 * Item ids, trimmed and lowercased by sanitize, kept only when method_12829 returns non-null
	 * for them.
	 */
	private Set<String> protectedItems = new TreeSet<>();
	private LockVisualStyle visualStyle = LockVisualStyle.ICON;
	private ProtectionMode protectionMode = ProtectionMode.DROP_ONLY;
	/**
	 * overlayColor keeps only its low 24 bits, and the three opacity fields are percents that
	 * sanitize clamps to 0–100.
	 */
	private int overlayColor = LockColor.RED.rgb();
	private int fillOpacity = 35;
	private int iconOpacity = 100;
	private boolean drawBorder = true;
	private int borderOpacity = 80;
	// Named color from older configs; converted to overlayColor by sanitize().
	private String color;

	/**
	 * Any exception, including a document that is JSON null or fails to parse, leads to a backup
	 * copy and fresh defaults that overwrite the broken file. save's result is ignored here, so a
	 * failed write still returns usable defaults.
	 */
	public static LockSlotConfig load() {
		if (!Files.exists(PATH)) {
			LockSlotConfig config = new LockSlotConfig();
			config.save();
			return config;
		}

		try (Reader reader = Files.newBufferedReader(PATH)) {
			// Fields written as JSON null arrive as null and are replaced by sanitize.
			LockSlotConfig config = GSON.fromJson(reader, LockSlotConfig.class);
			if (config == null) {
				throw new IOException("config contains JSON null");
			}
			config.sanitize();
			return config;
		} catch (Exception error) {
			Path backup = backupBrokenConfig();
			LOGGER.error("Failed to read {}. Broken config was preserved at {}", PATH, backup, error);
			LockSlotConfig config = new LockSlotConfig();
			config.save();
			return config;
		}
	}

	/**
	 * Writes a sibling .tmp file first and then moves it over lockslot.json, so a failed write
	 * does not truncate the real file. Any IOException is logged, the temporary file is removed if
	 * possible, and false is returned.
	 */
	public boolean save() {
		sanitize();
		Path temporary = PATH.resolveSibling(PATH.getFileName() + ".tmp");

		try {
			Files.createDirectories(PATH.getParent());
			try (Writer writer = Files.newBufferedWriter(temporary)) {
				GSON.toJson(this, writer);
			}
			try {
				Files.move(temporary, PATH, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
			} catch (AtomicMoveNotSupportedException ignored) {
				// Fallback for file systems without atomic move; the replace still happens, just
				// not atomically.
				Files.move(temporary, PATH, StandardCopyOption.REPLACE_EXISTING);
			}
			return true;
		} catch (IOException error) {
			LOGGER.error("Failed to save LockSlot config to {}", PATH, error);
			try {
				Files.deleteIfExists(temporary);
			} catch (IOException cleanupError) {
				LOGGER.warn("Failed to remove temporary config {}", temporary, cleanupError);
			}
			return false;
		}
	}

	/**
	 * The copy is named by the current time down to the second. If copying fails, the original
	 * path is returned, so the caller's log message then points at the broken file itself.
	 */
	private static Path backupBrokenConfig() {
		Path backup = PATH.resolveSibling("lockslot.broken-" + BACKUP_TIME.format(LocalDateTime.now()) + ".json");
		try {
			Files.copy(PATH, backup, StandardCopyOption.REPLACE_EXISTING);
			return backup;
		} catch (IOException backupError) {
			LOGGER.error("Failed to back up broken config {}", PATH, backupError);
			return PATH;
		}
	}

	public Set<Integer> hotbarSlots() {
		return hotbarSlots;
	}

	public Set<Integer> inventorySlots() {
		return inventorySlots;
	}

	/**
	 * Returns a copy, unlike the slot getters, so editing the list does not change the stored set;
	 * changes go through the setters, which sanitize.
	 */
	public List<String> protectedItems() {
		return new ArrayList<>(protectedItems);
	}

	/**
	 * Exact string match, so callers must pass the trimmed lowercase form that sanitize stores.
	 */
	public boolean isProtectedItem(String itemId) {
		return protectedItems.contains(itemId);
	}

	public LockVisualStyle visualStyle() {
		return visualStyle;
	}

	public ProtectionMode protectionMode() {
		return protectionMode;
	}

	public int overlayColor() {
		return overlayColor;
	}

	public int fillOpacity() {
		return fillOpacity;
	}

	public int iconOpacity() {
		return iconOpacity;
	}

	public boolean drawBorder() {
		return drawBorder;
	}

	public int borderOpacity() {
		return borderOpacity;
	}

	/**
	 * userSlot is not range-checked here; an out-of-range value stays in the set until the next
	 * sanitize, which runs on save.
	 */
	public void setHotbarSlot(int userSlot, boolean locked) {
		setMembership(hotbarSlots, userSlot, locked);
	}

	public void setInventorySlot(int userSlot, boolean locked) {
		setMembership(inventorySlots, userSlot, locked);
	}

	public void setProtectedItems(Collection<String> itemIds) {
		protectedItems = new TreeSet<>(itemIds);
		sanitize();
	}

	public void addProtectedItem(String itemId) {
		protectedItems.add(itemId);
		sanitize();
	}

	public void setVisualStyle(LockVisualStyle visualStyle) {
		this.visualStyle = visualStyle;
	}

	public void setProtectionMode(ProtectionMode protectionMode) {
		this.protectionMode = protectionMode;
	}

	/**
	 * Alpha bits are dropped; transparency comes from the opacity percents at draw time.
	 */
	public void setOverlayColor(int rgb) {
		this.overlayColor = rgb & 0x00FFFFFF;
	}

	/**
	 * The opacity setters store the raw value. sanitize clamps it on save, and withOpacity clamps
	 * again when drawing.
	 */
	public void setFillOpacity(int opacityPercent) {
		this.fillOpacity = opacityPercent;
	}

	public void setIconOpacity(int opacityPercent) {
		this.iconOpacity = opacityPercent;
	}

	public void setDrawBorder(boolean drawBorder) {
		this.drawBorder = drawBorder;
	}

	public void setBorderOpacity(int opacityPercent) {
		this.borderOpacity = opacityPercent;
	}

	/**
	 * Clears only the slot locks; protected items and the visual and protection settings stay as
	 * they are.
	 */
	public void clearAll() {
		hotbarSlots.clear();
		inventorySlots.clear();
	}

	private static void setMembership(Set<Integer> values, int value, boolean present) {
		if (present) {
			values.add(value);
		} else {
			values.remove(value);
		}
	}

	/**
	 * Order matters: null sets are replaced before removeIf runs on them, and bad ids are dropped
	 * before the remaining ids are trimmed and lowercased. Rebuilding the TreeSet then merges ids
	 * that differ only by case or spaces, such as " Minecraft:Stone " and "minecraft:stone".
	 */
	private void sanitize() {
		if (hotbarSlots == null) {
			hotbarSlots = new TreeSet<>();
		}
		if (inventorySlots == null) {
			inventorySlots = new TreeSet<>();
		}
		if (protectedItems == null) {
			protectedItems = new TreeSet<>();
		}
		hotbarSlots.removeIf(slot -> slot == null || slot < 1 || slot > 9);
		inventorySlots.removeIf(slot -> slot == null || slot < 1 || slot > 27);
		protectedItems.removeIf(itemId -> itemId == null
				|| class_2960.method_12829(itemId.trim().toLowerCase(Locale.ROOT)) == null);
		protectedItems = protectedItems.stream()
				.map(itemId -> itemId.trim().toLowerCase(Locale.ROOT))
				.collect(Collectors.toCollection(TreeSet::new));
		// A known legacy color name overrides overlayColor once and is then set to null, so it is
		// not written back. An unknown name stays and leaves overlayColor unchanged.
		if (color != null && LockColor.isValid(color)) {
			overlayColor = LockColor.byId(color).rgb();
			color = null;
		}
		if (visualStyle == null) {
			visualStyle = LockVisualStyle.ICON;
		}
		if (protectionMode == null) {
			protectionMode = ProtectionMode.DROP_ONLY;
		}
		// Strips any alpha byte read from the file.
		overlayColor &= 0x00FFFFFF;
		fillOpacity = clampPercent(fillOpacity);
		iconOpacity = clampPercent(iconOpacity);
		borderOpacity = clampPercent(borderOpacity);
	}

	private static int clampPercent(int value) {
		return Math.max(0, Math.min(100, value));
	}
}
