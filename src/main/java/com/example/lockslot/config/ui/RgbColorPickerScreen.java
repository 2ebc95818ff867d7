/*
 * Shows a picker screen with a saturation and brightness square, a vertical hue bar, a preview
 * with hex text, and Apply and Cancel buttons. The constructor turns the initial RGB into hue,
 * saturation and value in the 0 to 1 range. Those three floats are the only colour state, and
 * every draw and getCurrentColor recomputes the colour from them. Layout is recomputed at init and
 * on every render. A button-0 press inside the square or bar picks the drag target, drags keep
 * updating it and release clears it, while Apply sends the 24-bit colour to onApply and then, like
 * Cancel, returns to parent.
 */
package com.example.lockslot.config.ui;

import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/** HSV 拾色器界面：支持应用或取消。 */
@Environment(EnvType.CLIENT)
public final class RgbColorPickerScreen extends class_437 {
    /**
     * Positions map to 0 to 1 by dividing by SV_SIZE - 1, so an x offset of 139 gives saturation 1
     * and an offset of 0 gives 0.
     */
    private static final int SV_SIZE = 140;
    private static final int BAR_WIDTH = 14;
    private static final int BAR_HEIGHT = 140;

    private final class_437 parent;
    private final Consumer<Integer> onApply;

    /**
     * Kept within 0 to 1: the constructor's conversion yields that range and both update methods
     * clamp to it.
     */
    private float hue;
    private float saturation;
    private float value;

    private int svX;
    private int svY;
    private int hueX;
    private int hueY;

    /**
     * Set on a press inside a control and reset to NONE on release, so a drag that leaves the
     * control keeps editing it, with the value clamped at the edge.
     */
    private DragTarget dragTarget = DragTarget.NONE;

    public RgbColorPickerScreen(class_437 parent, int initialColor, Consumer<Integer> onApply) {
        super(class_2561.method_43471("lockslot.config.picker.title"));
        this.parent = parent;
        this.onApply = onApply;

        float[] hsv = rgbToHsv(initialColor & 0x00FFFFFF);
        this.hue = hsv[0];
        this.saturation = hsv[1];
        this.value = hsv[2];
    }

    @Override
    protected void method_25426() {
        // Layout must be known before the buttons are placed, since their row sits 18 pixels below
        // the square.
        this.updateLayout();

        int buttonY = this.svY + SV_SIZE + 18;
        // Both buttons are 72 wide around an 8-pixel gap at the centre: on a 400-wide screen Apply
        // spans 124 to 196 and Cancel spans 204 to 276.
        int center = this.field_22789 / 2;
        this.method_37063(
                class_4185.method_46430(class_2561.method_43471("lockslot.config.picker.apply"), button -> {
                            // The callback gets the colour before the screen returns to parent.
                            this.onApply.accept(this.getCurrentColor());
                            this.method_25419();
                        })
                        .method_46434(center - 76, buttonY, 72, 20)
                        .method_46431()
        );
        this.method_37063(
                class_4185.method_46430(class_2561.method_43471("lockslot.config.picker.cancel"), button -> this.method_25419())
                        .method_46434(center + 4, buttonY, 72, 20)
                        .method_46431()
        );
    }

    @Override
    public void method_25419() {
        // Both buttons end here, so Cancel returns to parent without calling onApply.
        this.field_22787.method_1507(this.parent);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xB0101218);
        // Recomputing here keeps the controls centred if the screen size changes after init.
        this.updateLayout();

        this.drawSvArea(context);
        this.drawHueBar(context);
        this.drawPreview(context);
        this.drawMarkers(context);

        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.svY - 16, 0xFFFFFF);
        context.method_27535(
                this.field_22793,
                class_2561.method_43471("lockslot.config.picker.hint"),
                this.svX,
                this.svY + SV_SIZE + 2,
                0xC0C0C0
        );

        // Base rendering comes last, so the buttons draw over the picker.
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        // 背景已在渲染时以半透明色填充，此处不做模糊。
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        if (click.method_74245() == 0) {
            if (isInside(click.comp_4798(), click.comp_4799(), this.svX, this.svY, SV_SIZE, SV_SIZE)) {
                this.dragTarget = DragTarget.SAT_VALUE;
                this.updateSatValue(click.comp_4798(), click.comp_4799());
                return true;
            }

            if (isInside(click.comp_4798(), click.comp_4799(), this.hueX, this.hueY, BAR_WIDTH, BAR_HEIGHT)) {
                this.dragTarget = DragTarget.HUE;
                this.updateHue(click.comp_4799());
                return true;
            }
        }

        return super.method_25402(click, doubled);
    }

    @Override
    public boolean method_25403(class_11909 click, double deltaX, double deltaY) {
        if (click.method_74245() == 0) {
            if (this.dragTarget == DragTarget.SAT_VALUE) {
                this.updateSatValue(click.comp_4798(), click.comp_4799());
                return true;
            }
            if (this.dragTarget == DragTarget.HUE) {
                this.updateHue(click.comp_4799());
                return true;
            }
        }

        return super.method_25403(click, deltaX, deltaY);
    }

    @Override
    public boolean method_25406(class_11909 click) {
        if (click.method_74245() == 0) {
            this.dragTarget = DragTarget.NONE;
        }
        return super.method_25406(click);
    }

    private void updateLayout() {
        int totalWidth = 252;
        this.svX = (this.field_22789 - totalWidth) / 2;
        // On a 400 by 300 screen the square starts at (74, 58) and the bar at (224, 58); the
        // 184-pixel height is the square plus 44 pixels for the hint and button row below it.
        this.svY = (this.field_22790 - (SV_SIZE + 44)) / 2;
        this.hueX = this.svX + SV_SIZE + 10;
        this.hueY = this.svY;
    }

    private void drawSvArea(class_332 context) {
        // Draws 2-pixel cells, 70 by 70 of them; brightness falls from 1 at the top and saturation
        // rises to the right, the same mappings updateSatValue and the marker use, and the min
        // keeps the last cell inside 140.
        for (int y = 0; y < SV_SIZE; y += 2) {
            float brightness = 1.0F - (y / (float) (SV_SIZE - 1));
            for (int x = 0; x < SV_SIZE; x += 2) {
                float saturation = x / (float) (SV_SIZE - 1);
                int color = 0xFF000000 | class_3532.method_15369(this.hue, saturation, brightness);
                context.method_25294(this.svX + x, this.svY + y, this.svX + Math.min(x + 2, SV_SIZE), this.svY + Math.min(y + 2, SV_SIZE), color);
            }
        }

        drawBorder(context, this.svX, this.svY, SV_SIZE, SV_SIZE);
    }

    private void drawHueBar(class_332 context) {
        for (int y = 0; y < BAR_HEIGHT; y += 2) {
            // Hue runs from 0 at the top to 1 at the bottom, matching updateHue and the hue
            // marker.
            float hue = y / (float) (BAR_HEIGHT - 1);
            int color = 0xFF000000 | class_3532.method_15369(hue, 1.0F, 1.0F);
            context.method_25294(this.hueX, this.hueY + y, this.hueX + BAR_WIDTH, this.hueY + Math.min(y + 2, BAR_HEIGHT), color);
        }

        drawBorder(context, this.hueX, this.hueY, BAR_WIDTH, BAR_HEIGHT);
    }

    private void drawPreview(class_332 context) {
        int previewX = this.hueX + BAR_WIDTH + 20;
        int previewY = this.svY + 8;
        int previewSize = 48;
        // A 1-pixel grey frame drawn under the 48-pixel swatch, which sits 20 pixels right of the
        // hue bar.
        context.method_25294(previewX - 1, previewY - 1, previewX + previewSize + 1, previewY + previewSize + 1, 0xFF404040);
        context.method_25294(previewX, previewY, previewX + previewSize, previewY + previewSize, 0xFF000000 | this.getCurrentColor());
        context.method_27535(
                this.field_22793,
                class_2561.method_43470(RgbColorCodec.toHex(this.getCurrentColor())),
                previewX - 4,
                previewY + previewSize + 8,
                0xE0E0E0
        );
    }

    private void drawMarkers(class_332 context) {
        // This inverts updateSatValue: saturation 0.5 puts the marker at svX + 70, since 0.5 × 139
        // = 69.5 rounds to 70; a white 5-pixel square is drawn with a black 3-pixel core.
        int satX = this.svX + Math.round(this.saturation * (SV_SIZE - 1));
        int valY = this.svY + Math.round((1.0F - this.value) * (SV_SIZE - 1));
        context.method_25294(satX - 2, valY - 2, satX + 3, valY + 3, 0xFFFFFFFF);
        context.method_25294(satX - 1, valY - 1, satX + 2, valY + 2, 0xFF000000);

        int hueMarkerY = this.hueY + Math.round(this.hue * (BAR_HEIGHT - 1));
        context.method_25294(this.hueX - 1, hueMarkerY - 1, this.hueX + BAR_WIDTH + 1, hueMarkerY + 1, 0xFFFFFFFF);
    }

    private void drawBorder(class_332 context, int x, int y, int width, int height) {
        context.method_25294(x - 1, y - 1, x + width + 1, y, 0xFF202020);
        context.method_25294(x - 1, y + height, x + width + 1, y + height + 1, 0xFF202020);
        context.method_25294(x - 1, y, x, y + height, 0xFF202020);
        context.method_25294(x + width, y, x + width + 1, y + height, 0xFF202020);
    }

    private void updateSatValue(double mouseX, double mouseY) {
        // A mouse 10 pixels left of svX clamps to saturation 0; y is inverted, so the top row
        // means value 1.
        this.saturation = class_3532.method_15363((float) ((mouseX - this.svX) / (SV_SIZE - 1)), 0.0F, 1.0F);
        this.value = 1.0F - class_3532.method_15363((float) ((mouseY - this.svY) / (SV_SIZE - 1)), 0.0F, 1.0F);
    }

    private void updateHue(double mouseY) {
        this.hue = class_3532.method_15363((float) ((mouseY - this.hueY) / (BAR_HEIGHT - 1)), 0.0F, 1.0F);
    }

    private boolean isInside(double mouseX, double mouseY, int x, int y, int width, int height) {
        // Bounds are inclusive, so x + width still counts; the update methods clamp that point to
        // 1.
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }

    private int getCurrentColor() {
        return class_3532.method_15369(this.hue, this.saturation, this.value) & 0x00FFFFFF;
    }

    private static float[] rgbToHsv(int rgb) {
        float red = ((rgb >> 16) & 0xFF) / 255.0F;
        float green = ((rgb >> 8) & 0xFF) / 255.0F;
        float blue = (rgb & 0xFF) / 255.0F;

        float max = Math.max(red, Math.max(green, blue));
        float min = Math.min(red, Math.min(green, blue));
        float delta = max - min;

        float hue;
        // Equal channels have no hue, so 0 is used: 0x808080 gives hue 0, saturation 0 and value
        // 128/255, about 0.5.
        if (delta == 0.0F) {
            hue = 0.0F;
        } else if (max == red) {
            // The red branch can go negative: for 0xFF00FF red ties with blue as max, so hue is (0
            // - 1) / 1 % 6 = -1, which becomes -1/6 and then 5/6 after the correction below.
            hue = ((green - blue) / delta) % 6.0F;
        } else if (max == green) {
            hue = ((blue - red) / delta) + 2.0F;
        } else {
            hue = ((red - green) / delta) + 4.0F;
        }
        hue /= 6.0F;
        if (hue < 0.0F) {
            hue += 1.0F;
        }

        // Black has max 0, so saturation is 0 instead of a division by zero.
        float saturation = max == 0.0F ? 0.0F : delta / max;
        return new float[]{hue, saturation, max};
    }

    @Environment(EnvType.CLIENT)
    private enum DragTarget {
        NONE,
        SAT_VALUE,
        HUE
    }
}
