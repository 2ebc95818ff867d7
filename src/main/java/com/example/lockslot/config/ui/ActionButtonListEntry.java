/*
 * Places a config row that holds no value and only runs a supplied Runnable when its button is
 * pressed. The constructor wraps the action in one button and keeps it in a one-element list,
 * which both the child-widget accessor and narratables return. Each render lets the tooltip base
 * class draw first, copies the entry's editable state onto the button, moves the button to the
 * row, draws the field name and places the button by text direction.
 */
package com.example.lockslot.config.ui;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Optional;

import me.shedaniel.clothconfig2.gui.entries.TooltipListEntry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1041;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_6379;

/**
 * 按钮条目：在配置列表中放置一个触发动作的按钮，
 * 本身不持有、也不保存任何值。
 */
@Environment(EnvType.CLIENT)
public final class ActionButtonListEntry extends TooltipListEntry<Void> {
    private final class_4185 actionButton;
    private final List<class_339> widgets;

    public ActionButtonListEntry(class_2561 fieldName, class_2561 buttonLabel, Runnable action) {
        super(fieldName, Optional::empty);
        // Pressing runs action and ignores the pressed button; the 0,0 position is replaced on
        // every render, while the 180 width is what gives the 130 in the layout example below.
        this.actionButton = class_4185.method_46430(buttonLabel, button -> action.run())
                .method_46434(0, 0, 180, 20)
                .method_46431();
        // The same list instance backs both accessors, so they always report this one button.
        this.widgets = Lists.newArrayList(this.actionButton);
    }

    /**
     * getValue, getDefaultValue, isEdited and save together make the row stateless: there is
     * nothing to compare, nothing reported as edited and nothing written on save.
     */
    public Void getValue() {
        return null;
    }

    public Optional<Void> getDefaultValue() {
        return Optional.empty();
    }

    public boolean isEdited() {
        return false;
    }

    public void save() {
        // no-op
    }

    @Override
    public void render(
            class_332 context,
            int index,
            int y,
            int x,
            int entryWidth,
            int entryHeight,
            int mouseX,
            int mouseY,
            boolean hovered,
            float delta
    ) {
        super.render(context, index, y, x, entryWidth, entryHeight, mouseX, mouseY, hovered, delta);

        class_310 client = class_310.method_1551();
        class_1041 window = client.method_22683();
        class_2561 fieldName = this.getDisplayedFieldName();
        // Copied into the active flag each frame, so a change in editability takes effect without
        // rebuilding the entry.
        this.actionButton.field_22763 = this.isEditable();
        this.actionButton.method_46419(y);

        // In right-to-left text, the label is placed from the window's right edge and the button
        // sits at x. Otherwise the label starts at x and the button is flush with the entry's
        // right edge: x=10 and width 300 put it at 130.
        if (client.field_1772.method_1726()) {
            context.method_35720(
                    client.field_1772,
                    fieldName.method_30937(),
                    window.method_4486() - x - client.field_1772.method_27525(fieldName),
                    y + 6,
                    this.getPreferredTextColor()
            );
            this.actionButton.method_46421(x);
        } else {
            context.method_35720(
                    client.field_1772,
                    fieldName.method_30937(),
                    x,
                    y + 6,
                    this.getPreferredTextColor()
            );
            this.actionButton.method_46421(x + entryWidth - this.actionButton.method_25368());
        }

        // Drawn last, so the button sits over the label.
        this.actionButton.method_25394(context, mouseX, mouseY, delta);
    }

    public List<? extends class_364> method_25396() {
        return this.widgets;
    }

    public List<? extends class_6379> narratables() {
        return this.widgets;
    }
}
