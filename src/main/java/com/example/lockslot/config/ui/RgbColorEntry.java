/*
 * Edits an RGB colour as hex text in a list row, with a colour block at the row's end that opens a
 * picker screen. Typing, the reset button and the picker all end as hex text in the one text
 * field. getValue, isChanged, isMatchDefault, getError and save each re-parse that text through
 * RgbColorCodec. Text that fails to parse shows an error and counts as changed. getValue and the
 * preview then fall back to the construction value, and the text is never passed to the save
 * consumer.
 */
package com.example.lockslot.config.ui;

import java.util.Optional;
import java.util.OptionalInt;
import java.util.function.Consumer;
import java.util.function.Supplier;

import me.shedaniel.clothconfig2.gui.AbstractConfigScreen;
import me.shedaniel.clothconfig2.gui.entries.TextFieldListEntry;
import me.shedaniel.clothconfig2.gui.widget.ColorDisplayWidget;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;

/** 自定义 RGB 输入行：主体仍是文本框，但末端颜色块可直接弹出拾色器。 */
@Environment(EnvType.CLIENT)
public final class RgbColorEntry extends TextFieldListEntry<Integer> {
    private final ClickableColorDisplayWidget colorDisplayWidget;
    private final Consumer<Integer> saveConsumer;
    /**
     * Used whenever parseHex returns empty, both for getValue and for the block's preview colour.
     */
    private final int fallbackColor;

    public RgbColorEntry(
            class_2561 fieldName,
            int value,
            class_2561 resetButtonKey,
            Supplier<Integer> defaultValue,
            Consumer<Integer> saveConsumer
    ) {
        // Masking keeps the low 24 bits, so a value of 0xFF123456 becomes 0x123456 for the base
        // value, the fallback and original, which is the value isChanged compares with.
        super(fieldName, value & 0x00FFFFFF, resetButtonKey, defaultValue, Optional::empty);
        this.saveConsumer = saveConsumer;
        this.fallbackColor = value & 0x00FFFFFF;
        this.original = value & 0x00FFFFFF;

        // 文本框保存十六进制文本，直接输入或点色块后的结果都走同一条解析链。
        this.textFieldWidget.method_1852(RgbColorCodec.toHex(value));
        // The block starts at full alpha; its 0,0 position is replaced on each render, and 20 is
        // the block size that the layout comment in render relies on.
        this.colorDisplayWidget = new ClickableColorDisplayWidget(
                this.textFieldWidget,
                0,
                0,
                20,
                0xFF000000 | value,
                this::openColorPicker
        );

        // Resetting goes through setColor, so the default lands in the text field as hex and is
        // then judged exactly like typed text.
        class_4185 customResetButton = class_4185.method_46430(
                        resetButtonKey,
                        button -> this.setColor(defaultValue.get())
                )
                .method_46434(
                        0,
                        0,
                        class_310.method_1551().field_1772.method_27525(resetButtonKey) + 6,
                        20
                )
                .method_46431();

        // 用自定义重置按钮替换父类的按钮，重置时通过 setColor 改写文本框内容。
        this.widgets.remove(this.resetButton);
        // Reassigning the inherited field lets the parent, which lays out the reset button, use
        // this one in place of the removed button.
        this.resetButton = customResetButton;
        this.widgets.add(this.resetButton);
        this.widgets.add(this.colorDisplayWidget);
    }

    @Override
    protected boolean isChanged(Integer original, String value) {
        // Invalid text counts as changed; otherwise the parsed number is compared with original,
        // which is already masked to 24 bits.
        OptionalInt parsed = RgbColorCodec.parseHex(value);
        return parsed.isEmpty() || parsed.getAsInt() != original;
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

        // 名称、重置按钮和文本框由父类负责，这里只额外同步末端颜色块的位置与实时颜色。
        this.colorDisplayWidget.method_46419(y);
        this.colorDisplayWidget.field_22763 = this.isEditable();
        // Re-parsing every frame makes the block follow the text while it is typed; during invalid
        // input it shows the fallback colour.
        int preview = RgbColorCodec.parseHex(this.textFieldWidget.method_1882()).orElse(this.fallbackColor);
        this.colorDisplayWidget.setColor(0xFF000000 | preview);

        // In right-to-left text the block follows the reset button and the text field.
        // Otherwise it sits 23 pixels left of the text field: a 20-pixel block plus a 3-pixel gap.
        if (class_310.method_1551().field_1772.method_1726()) {
            this.colorDisplayWidget.method_46421(x + this.resetButton.method_25368() + this.textFieldWidget.method_25368());
        } else {
            this.colorDisplayWidget.method_46421(this.textFieldWidget.method_46426() - 23);
        }

        this.colorDisplayWidget.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public Integer getValue() {
        return RgbColorCodec.parseHex(this.textFieldWidget.method_1882()).orElse(this.fallbackColor);
    }

    @Override
    protected boolean isMatchDefault(String text) {
        OptionalInt parsed = RgbColorCodec.parseHex(text);
        // Invalid text or a missing default never matches; a default of 0xFF00FF00 matches text
        // that parses to 0x00FF00, because only its low 24 bits are compared.
        return this.getDefaultValue().isPresent() && parsed.isPresent() && parsed.getAsInt() == (this.getDefaultValue().get() & 0x00FFFFFF);
    }

    @Override
    public Optional<class_2561> getError() {
        // Uses the same parse as save, so a row showing this error is exactly one whose save does
        // nothing.
        return RgbColorCodec.parseHex(this.textFieldWidget.method_1882()).isPresent()
                ? Optional.empty()
                : Optional.of(class_2561.method_43471("lockslot.config.error.invalid_hex"));
    }

    @Override
    public void save() {
        OptionalInt parsed = RgbColorCodec.parseHex(this.textFieldWidget.method_1882());
        if (parsed.isPresent()) {
            this.saveConsumer.accept(parsed.getAsInt());
        }
    }

    /**
     * Writes hex text rather than storing a number, so picker results and resets pass through the
     * same parse as typing.
     */
    public void setColor(int color) {
        this.textFieldWidget.method_1852(RgbColorCodec.toHex(color));
    }

    private void openColorPicker() {
        AbstractConfigScreen configScreen = this.getConfigScreen();
        // Without a config screen there is no parent to return to, so the click is ignored.
        if (configScreen == null) {
            return;
        }

        // The picker returns to the config screen, starts from the current value and writes back
        // through setColor.
        class_310.method_1551().method_1507(
                new RgbColorPickerScreen(configScreen, this.getValue(), this::setColor)
        );
    }

    @Environment(EnvType.CLIENT)
    private static final class ClickableColorDisplayWidget extends ColorDisplayWidget {
        private final Runnable onPress;

        private ClickableColorDisplayWidget(
                class_342 textFieldWidget,
                int x,
                int y,
                int size,
                int color,
                Runnable onPress
        ) {
            super(textFieldWidget, x, y, size, color);
            this.onPress = onPress;
        }

        @Override
        public boolean method_25402(class_11909 click, boolean doubled) {
            // Consumes the click only when both flags are set and the point hits the block.
            // The active flag is copied from isEditable() on each render, so a non-editable entry
            // never opens the picker.
            if (this.field_22763 && this.field_22764 && this.method_25405(click.comp_4798(), click.comp_4799())) {
                this.onPress.run();
                return true;
            }

            // Clicks the block does not consume fall through to the base class handling.
            return super.method_25402(click, doubled);
        }
    }
}
