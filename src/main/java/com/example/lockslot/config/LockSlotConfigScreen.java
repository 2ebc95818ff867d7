/*
 * Builds the Cloth Config screen for the lock settings from the shared LockSlotState config. Each
 * entry starts from the config's current value and writes back through a save consumer, and the
 * saving runnable then persists or clears everything. The item entries come from the protected
 * item list. Their add, delete and add-held buttons change the config and save at once, then
 * rebuild the screen through reopenConfig, which reuses the parent kept in lastParentScreen. Typed
 * item text passes through ItemQueryParser.normalize and the item registry in parseItemInput,
 * while toToken and formatTokenLabel produce the short tokens and labels that normalize reads
 * back.
 */
package com.example.lockslot.config;

import com.example.lockslot.LockColor;
import com.example.lockslot.LockSlotConfig;
import com.example.lockslot.LockSlotState;
import com.example.lockslot.LockVisualStyle;
import com.example.lockslot.ProtectionMode;
import com.example.lockslot.config.ui.ActionButtonListEntry;
import com.example.lockslot.config.ui.RgbColorEntry;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import me.shedaniel.clothconfig2.gui.entries.DropdownBoxEntry;
import me.shedaniel.clothconfig2.impl.builders.DropdownMenuBuilder;
import me.shedaniel.clothconfig2.impl.builders.SubCategoryBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public final class LockSlotConfigScreen {
    /**
     * Set on every create call so that reopenConfig can rebuild the screen with the same parent;
     * because it is static, the most recent create wins.
     */
    private static class_437 lastParentScreen;

    private LockSlotConfigScreen() {
    }

    /**
     * Reads the config once and binds each entry to that object, so the screen shows the values
     * held when it opens; Mod Menu calls it, and so does reopenConfig.
     */
    public static class_437 create(class_437 parent) {
        lastParentScreen = parent;
        LockSlotConfig config = LockSlotState.config();
        ConfigBuilder builder = ConfigBuilder.create()
            .setParentScreen(parent)
            .setTitle(class_2561.method_43471("lockslot.config.title"));

        // Persists the same config object that the save consumers write into. The clear-slots toggle
        // acts here, after every entry has saved, so the slot toggles saved after it cannot undo it.
        AtomicBoolean clearSlots = new AtomicBoolean();
        // While clearSlots is set, LockSlotState.save is not called here; only clearAll runs.
        builder.setSavingRunnable(() -> {
            if (clearSlots.get()) {
                LockSlotState.clearAll();
            } else {
                LockSlotState.save();
            }
        });

        ConfigEntryBuilder entries = builder.entryBuilder();
        ConfigCategory protection = builder.getOrCreateCategory(class_2561.method_43471("lockslot.config.category.protection"));
        ConfigCategory visuals = builder.getOrCreateCategory(class_2561.method_43471("lockslot.config.category.visuals"));
        ConfigCategory hotbar = builder.getOrCreateCategory(class_2561.method_43471("lockslot.config.category.hotbar"));
        ConfigCategory inventory = builder.getOrCreateCategory(class_2561.method_43471("lockslot.config.category.inventory"));
        ConfigCategory items = builder.getOrCreateCategory(class_2561.method_43471("lockslot.config.category.items"));

        // Each save consumer below only writes into the config object; nothing is persisted until
        // the saving runnable runs.
        protection.addEntry(entries.startEnumSelector(
                class_2561.method_43471("lockslot.config.protection_mode"),
                ProtectionMode.class,
                config.protectionMode())
            .setDefaultValue(ProtectionMode.DROP_ONLY)
            .setEnumNameProvider(value -> class_2561.method_43471(((ProtectionMode) value).translationKey()))
            .setTooltip(class_2561.method_43471("lockslot.config.protection_mode.tooltip"))
            .setSaveConsumer(config::setProtectionMode)
            .build());

        protection.addEntry(entries.startTextDescription(class_2561.method_43471("lockslot.config.drop_bypass_note")).build());
        protection.addEntry(entries.startTextDescription(class_2561.method_43471("lockslot.config.outside_drop_note")).build());

        visuals.addEntry(entries.startEnumSelector(
                class_2561.method_43471("lockslot.config.visual_style"),
                LockVisualStyle.class,
                config.visualStyle())
            .setDefaultValue(LockVisualStyle.ICON)
            .setEnumNameProvider(value -> class_2561.method_43471(((LockVisualStyle) value).translationKey()))
            .setSaveConsumer(config::setVisualStyle)
            .build());

        // RgbColorEntry receives the current color, the reset key and a supplier for the red
        // default, and it hands the chosen value to setOverlayColor.
        visuals.addEntry(new RgbColorEntry(
            class_2561.method_43471("lockslot.config.overlay_color"),
            config.overlayColor(),
            entries.getResetButtonKey(),
            () -> LockColor.RED.rgb(),
            config::setOverlayColor));

        // The opacity sliders offer only 0 to 100, so the setters receive values in that range
        // from this screen.
        visuals.addEntry(entries.startIntSlider(
                class_2561.method_43471("lockslot.config.fill_opacity"),
                config.fillOpacity(),
                0,
                100)
            .setDefaultValue(35)
            .setSaveConsumer(config::setFillOpacity)
            .build());

        visuals.addEntry(entries.startIntSlider(
                class_2561.method_43471("lockslot.config.icon_opacity"),
                config.iconOpacity(),
                0,
                100)
            .setDefaultValue(100)
            .setSaveConsumer(config::setIconOpacity)
            .build());

        visuals.addEntry(entries.startBooleanToggle(
                class_2561.method_43471("lockslot.config.draw_border"),
                config.drawBorder())
            .setDefaultValue(true)
            .setSaveConsumer(config::setDrawBorder)
            .build());

        visuals.addEntry(entries.startIntSlider(
                class_2561.method_43471("lockslot.config.border_opacity"),
                config.borderOpacity(),
                0,
                100)
            .setDefaultValue(80)
            .setSaveConsumer(config::setBorderOpacity)
            .build());

        // Slots are numbered from 1 for the user. userSlot copies the loop variable because the
        // lambda needs an effectively final value, and the same number goes to the label, the
        // contains check and setHotbarSlot.
        for (int slot = 1; slot <= 9; slot++) {
            int userSlot = slot;
            hotbar.addEntry(entries.startBooleanToggle(
                    class_2561.method_43469("lockslot.config.hotbar_slot", slot),
                    config.hotbarSlots().contains(slot))
                .setDefaultValue(false)
                .setSaveConsumer(value -> config.setHotbarSlot(userSlot, value))
                .build());
        }

        // Same pattern for the 27 inventory slots, numbered 1 to 27 and stored through
        // setInventorySlot.
        for (int slot = 1; slot <= 27; slot++) {
            int userSlot = slot;
            inventory.addEntry(entries.startBooleanToggle(
                    class_2561.method_43469("lockslot.config.inventory_slot", slot),
                    config.inventorySlots().contains(slot))
                .setDefaultValue(false)
                .setSaveConsumer(value -> config.setInventorySlot(userSlot, value))
                .build());
        }

        addProtectedItemEntries(entries, items, config);

        // This value is never stored. It opens as false every time, and saving while it is on
        // calls clearAll from the saving runnable. It is added last, so it shows below the notes.
        protection.addEntry(entries.startBooleanToggle(
                class_2561.method_43471("lockslot.config.clear_slots"),
                false)
            .setDefaultValue(false)
            .setTooltip(class_2561.method_43471("lockslot.config.clear_slots.tooltip"))
            .setSaveConsumer(clearSlots::set)
            .build());

        return builder.build();
    }

    /**
     * Builds a collapsed list of stored items, one subcategory each with its own delete button,
     * then adds the add section and the add-held-item button; an empty list gets a note in place
     * of entries.
     */
    private static void addProtectedItemEntries(ConfigEntryBuilder entries, ConfigCategory category, LockSlotConfig config) {
        SubCategoryBuilder selectedItems = entries.startSubCategory(class_2561.method_43471("lockslot.config.selected_items"));
        selectedItems.setExpanded(false);

        if (config.protectedItems().isEmpty()) {
            selectedItems.add(entries.startTextDescription(class_2561.method_43471("lockslot.config.selected_items.empty")).build());
        }

        for (String itemId : config.protectedItems()) {
            selectedItems.add(buildItemEntry(entries, config, itemId));
        }

        category.addEntry(selectedItems.build());
        category.addEntry(buildAddItemEntry(entries, config));
        // This button runs addHeldItem straight away, outside the screen's normal save flow.
        category.addEntry(new ActionButtonListEntry(
            class_2561.method_43471("lockslot.config.add_held_item.label"),
            class_2561.method_43471("lockslot.config.add_held_item.button"),
            () -> addHeldItem(config)));
    }

    private static AbstractConfigListEntry<?> buildItemEntry(ConfigEntryBuilder entries, LockSlotConfig config, String itemId) {
        // The subcategory title is the item label, or the raw id when the registry cannot resolve
        // it.
        SubCategoryBuilder itemSettings = entries.startSubCategory(class_2561.method_43470(getItemLabel(itemId)));
        itemSettings.setExpanded(false);
        itemSettings.add(new ActionButtonListEntry(
            class_2561.method_43471("lockslot.config.item.delete.label"),
            class_2561.method_43471("lockslot.config.item.delete.button"),
            () -> {
                // A copy is edited and set back. List.remove(Object) drops only the first match,
                // so a duplicated id needs a second delete.
                List<String> updated = new ArrayList<>(config.protectedItems());
                updated.remove(itemId);
                config.setProtectedItems(updated);
                // Saved at once because the rebuilt screen starts from the config values, so only
                // what the config object holds at this point appears in it.
                config.save();
                reopenConfig();
            }));
        return itemSettings.build();
    }

    private static AbstractConfigListEntry<?> buildAddItemEntry(ConfigEntryBuilder entries, LockSlotConfig config) {
        SubCategoryBuilder addItem = entries.startSubCategory(class_2561.method_43471("lockslot.config.add.section"));
        addItem.setExpanded(true);

        // The dropdown opens with this token, which passes the error check only while the item
        // registry holds minecraft:netherite_sword.
        String defaultToken = "netherite_sword";

        // Each suggestion cell shows the "Name (token)" text from formatTokenLabel; the cell count
        // passed is 8.
        var cellBuilder = DropdownMenuBuilder.CellCreatorBuilder.<String>ofCellCount(
            8,
            value -> class_2561.method_43470(formatTokenLabel(value)));

        // Typed text is not limited to the listed selections, so the error supplier checks every
        // value through parseItemInput.
        DropdownBoxEntry<String> itemInput = entries.startStringDropdownMenu(
                class_2561.method_43471("lockslot.config.add.item"),
                defaultToken,
                class_2561::method_43470,
                cellBuilder)
            .setSelections(buildItemTokenList())
            .setSuggestionMode(true)
            .setErrorSupplier(value -> parseItemInput(value) == null
                ? Optional.of(class_2561.method_43471("lockslot.config.error.invalid_item"))
                : Optional.empty())
            .build();
        addItem.add(itemInput);

        addItem.add(new ActionButtonListEntry(
            class_2561.method_43471("lockslot.config.add.button.label"),
            class_2561.method_43471("lockslot.config.add.button"),
            () -> {
                // The button can be pressed while an error is shown, so the input is checked again
                // here. Air is refused, just as it is left out of the suggestions.
                class_2960 id = parseItemInput(itemInput.getValue());
                // Air is compared by its registry id, the same id that buildItemTokenList filters
                // out.
                if (id == null || id.equals(class_7923.field_41178.method_10221(class_1802.field_8162))) {
                    return;
                }
                // id.toString() stores the full namespaced form, such as minecraft:stone, which
                // getItemLabel later parses without normalize.
                config.addProtectedItem(id.toString());
                config.save();
                reopenConfig();
            }));
        return addItem.build();
    }

    /**
     * Stores the registry id of what the main hand holds, saves, and rebuilds the screen, skipping
     * the dropdown and its error check.
     */
    private static void addHeldItem(LockSlotConfig config) {
        class_310 client = class_310.method_1551();
        // Returns without change when there is no player or the main hand is empty.
        if (client.field_1724 == null || client.field_1724.method_6047().method_7960()) {
            return;
        }

        config.addProtectedItem(class_7923.field_41178.method_10221(client.field_1724.method_6047().method_7909()).toString());
        config.save();
        reopenConfig();
    }

    /**
     * Replaces the current screen with a fresh one built from the config; it depends on create
     * having run first, so that lastParentScreen is set.
     */
    private static void reopenConfig() {
        class_310 client = class_310.method_1551();
        client.method_1507(create(lastParentScreen));
    }

    /**
     * Lists every registry id except air as a token, so vanilla items appear as plain paths such
     * as stone and all others as namespace:path; distinct and natural sorting give a stable list
     * without duplicates.
     */
    private static List<String> buildItemTokenList() {
        return class_7923.field_41178.method_10235()
            .stream()
            .filter(id -> !id.equals(class_7923.field_41178.method_10221(class_1802.field_8162)))
            .map(LockSlotConfigScreen::toToken)
            .distinct()
            .sorted(Comparator.naturalOrder())
            .toList();
    }

    /**
     * Returns null for blank input, for text that is not a valid id, and for ids that the item
     * registry does not hold.
     */
    static class_2960 parseItemInput(String raw) {
        if (raw == null || raw.isBlank()) {
            return null;
        }

        // normalize cannot return null here because blank input has already returned, and its
        // output gains the minecraft namespace when none was typed.
        String normalized = ItemQueryParser.normalize(raw);

        // Example: "Stone" becomes minecraft:stone and is returned only if the item registry holds
        // it.
        class_2960 id = class_2960.method_12829(normalized);
        if (id == null || !class_7923.field_41178.method_10250(id)) {
            return null;
        }
        return id;
    }

    /**
     * Drops the minecraft namespace to keep the token short, and normalize adds it back, so
     * minecraft:stone goes to stone and back to minecraft:stone.
     */
    private static String toToken(class_2960 id) {
        return id.method_12836().equals("minecraft") ? id.method_12832() : id.toString();
    }

    /**
     * Parses the token through parseItemInput. A token that does not resolve is shown as it is;
     * otherwise the item's name is followed by the token in parentheses, which is the form
     * normalize reads back if the user types it.
     */
    private static String formatTokenLabel(String token) {
        class_2960 id = parseItemInput(token);
        if (id == null) {
            return token;
        }

        class_1792 item = class_7923.field_41178.method_63535(id);
        return item.method_63680().getString() + " (" + toToken(id) + ")";
    }

    /**
     * Stored ids are full ids, so they are parsed directly without normalize. An id not found in
     * the item registry is shown as stored and can still be deleted.
     */
    private static String getItemLabel(String itemId) {
        class_2960 id = class_2960.method_12829(itemId);
        if (id == null || !class_7923.field_41178.method_10250(id)) {
            return itemId;
        }

        // Same label form as formatTokenLabel, so stored items and suggestions read alike.
        return class_7923.field_41178.method_63535(id).method_63680().getString() + " (" + toToken(id) + ")";
    }
}
