/*
 * Builds a tabbed settings screen that edits the object returned by CfgMgr.get() in place. A tab
 * button sets currentTab and calls rebuild. rebuild lays out the tab grid, adds the current tab's
 * controls through one build method, and then adds the Save & Quit and Reset All buttons. Each
 * control gets a Consumer that writes straight into a field of cfg. Closing through either the
 * save button or method_25419 calls CfgMgr.save() and then shows parent again.
 */
package dev.mirara.zoomplus.ui;

import dev.mirara.zoomplus.core.Cfg;
import dev.mirara.zoomplus.core.CfgMgr;
import dev.mirara.zoomplus.core.Ease;
import dev.mirara.zoomplus.core.ZMode;

import java.util.Locale;
import java.util.function.Consumer;

import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public final class ConfigScreen extends class_437 {
    private final class_437 parent;
    /**
     * Not final because Reset All replaces it with a fresh CfgMgr.get() result; the setter lambdas
     * read cfg through this at call time.
     */
    private Cfg cfg;

    /**
     * values() gives the declaration order, which sets the order of the tab grid; title is used
     * both on the tab button and as the heading drawn in method_25394.
     */
    private enum Tab {
        GENERAL("General"),
        ZOOM("Zoom"),
        ANIMATION("Animation"),
        CONTROLS("Controls"),
        CAMERA("Camera"),
        ACCESSIBILITY("Accessibility"),
        ABOUT("About");

        final String title;

        Tab(String title) {
            this.title = title;
        }
    }

    /**
     * Kept across rebuild calls, so resizing or resetting stays on the same tab; each new
     * ConfigScreen starts on GENERAL.
     */
    private Tab currentTab = Tab.GENERAL;

    public ConfigScreen(class_437 parent) {
        super(class_2561.method_43470("ZoomPlus Settings"));
        this.parent = parent;
        this.cfg = CfgMgr.get();
    }

    public static class_437 build(class_437 parent) {
        return new ConfigScreen(parent);
    }

    @Override
    protected void method_25426() {
        // Tab clicks and Reset All use the same rebuild call, so there is one layout path.
        rebuild();
    }

    private void rebuild() {
        // Runs before anything is added, so each rebuild starts from an empty widget set instead
        // of stacking duplicates.
        method_37067();
        Tab[] tabs = Tab.values();
        int perRow = 4;
        // Row width is capped at 440; at width 300 it is 284, tabWidth 71 and startX (300-284)/2 =
        // 8; at width 854 tabWidth is 110 and startX is 207.
        int rowWidth = Math.min(110 * perRow, this.field_22789 - 16);
        int tabWidth = rowWidth / perRow;
        int startX = (this.field_22789 - tabWidth * perRow) / 2;

        for (int i = 0; i < tabs.length; i++) {
            Tab tab = tabs[i];
            int col = i % perRow;
            // Seven tabs at four per row give two rows of 4 and 3; for example, index 5 lands at
            // col 1, row 1, y 50. Widths of tabWidth-2 leave a 2px gap between buttons.
            int row = i / perRow;
            int x = startX + col * tabWidth;
            int y = 28 + row * 22;
            method_37063(class_4185.method_46430(class_2561.method_43470(tab.title), button -> {
                // Pressing the tab already shown does nothing, which avoids a pointless rebuild.
                if (currentTab != tab) {
                    currentTab = tab;
                    rebuild();
                }
            }).method_46434(x, y, tabWidth - 2, 20).method_46431());
        }

        switch (currentTab) {
            case GENERAL -> buildGeneral();
            case ZOOM -> buildZoom();
            case ANIMATION -> buildAnimation();
            case CONTROLS -> buildControls();
            case CAMERA -> buildCamera();
            case ACCESSIBILITY -> buildAccessibility();
            case ABOUT -> buildAbout();
        }

        // The two 100px buttons sit 105 left of and 5 right of the center, leaving a 10px gap,
        // 32px above the bottom edge.
        method_37063(class_4185.method_46430(class_2561.method_43470("Save & Quit"), button -> saveAndClose())
                .method_46434(this.field_22789 / 2 - 105, this.field_22790 - 32, 100, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("Reset All"), button -> {
            CfgMgr.resetDefaults();
            // The config is fetched again after the reset, so later setter lambdas and the rebuilt
            // controls use the object CfgMgr now holds.
            cfg = CfgMgr.get();
            rebuild();
        }).method_46434(this.field_22789 / 2 + 5, this.field_22790 - 32, 100, 20).method_46431());
    }

    private void saveAndClose() {
        // Saves even when field_22787 is null; the parent screen is shown only when it is
        // non-null.
        CfgMgr.save();
        if (this.field_22787 != null) {
            this.field_22787.method_1507(parent);
        }
    }

    /**
     * A 150px control at leftX ends 5px left of center, and rightX starts 5px right of it, giving
     * a centered 10px column gap.
     */
    private int leftX() {
        return this.field_22789 / 2 - 155;
    }

    private int rightX() {
        return this.field_22789 / 2 + 5;
    }

    private int y(int row) {
        // Row 0 starts at 88, below the tab heading at 76, and rows are 34 apart: y(1)=122,
        // y(2)=156, y(3)=190.
        return 88 + row * 34;
    }

    private void buildGeneral() {
        addBoolean("Remember Last Zoom", leftX(), y(0), cfg.rememberZoom, value -> cfg.rememberZoom = value);
        addEnum("Zoom Behavior", rightX(), y(0), ZMode.values(), cfg.zoomMode, value -> cfg.zoomMode = value);
        addBoolean("Double-Press For Max Zoom", leftX(), y(1), cfg.doubleTapMax, value -> cfg.doubleTapMax = value);
        addIntSlider("Double-Press Window (ms)", rightX(), y(1), cfg.doubleTapWindowMs, 100, 1000,
                value -> cfg.doubleTapWindowMs = value);
        // This tab uses rows 0 and 1 only, so the text at 174 sits in the free row-2 band.
        addText("Double-press window controls how quickly the zoom key must be pressed twice.", 174);
    }

    private void buildZoom() {
        addIntSlider("Minimum Zoom", leftX(), y(0), cfg.minZoom, 1, 50, value -> cfg.minZoom = value);
        addIntSlider("Maximum Zoom", rightX(), y(0), cfg.maxZoom, 2, 200, value -> cfg.maxZoom = value);
        addIntSlider("Default Zoom", leftX(), y(1), cfg.defaultZoom, 1, 200, value -> cfg.defaultZoom = value);
        addBoolean("Cinematic Zoom", rightX(), y(1), cfg.cinematic, value -> cfg.cinematic = value);
        addBoolean("Precision Mode", leftX(), y(2), cfg.precisionMode, value -> cfg.precisionMode = value);
        // Rows 0–2 end at y(2)+20 = 176, so the notes at 204 and 222 sit below all controls.
        addText("Default zoom is 3.", 204);
        addText("Use the mouse wheel while zooming to change the zoom level.", 222);
    }

    private void buildAnimation() {
        addDoubleSlider("Zoom Speed", leftX(), y(0), cfg.zoomSpeed, 1.0, 100.0, value -> cfg.zoomSpeed = value);
        addDoubleSlider("Animation Speed", rightX(), y(0), cfg.animSpeed, 1.0, 100.0, value -> cfg.animSpeed = value);
        addBoolean("Smooth Camera", leftX(), y(1), cfg.smoothCam, value -> cfg.smoothCam = value);
        addBoolean("Smooth Easing", rightX(), y(1), cfg.smoothEase, value -> cfg.smoothEase = value);
        addEnum("Easing Type", leftX(), y(2), Ease.values(), cfg.easeType, value -> cfg.easeType = value);
        addText("Zoom-in uses the selected animation speed.", 204);
        addText("Zoom-out returns smoothly to normal FOV.", 222);
    }

    private void buildControls() {
        addDoubleSlider("Scroll Step", leftX(), y(0), cfg.scrollStep, 1.0, 50.0, value -> cfg.scrollStep = value);
        addBoolean("Invert Scroll", rightX(), y(0), cfg.invertScroll, value -> cfg.invertScroll = value);
        addBoolean("Scroll Acceleration", leftX(), y(1), cfg.scrollAccel, value -> cfg.scrollAccel = value);
        addBoolean("Precision Scroll With Shift", rightX(), y(1), cfg.shiftPrecisionScroll,
                value -> cfg.shiftPrecisionScroll = value);
        addBoolean("Middle Click Resets Zoom", leftX(), y(2), cfg.middleClickReset,
                value -> cfg.middleClickReset = value);
    }

    private void buildCamera() {
        addDoubleSlider("Sensitivity Scaling", leftX(), y(0), cfg.sensScale, 0.0, 100.0, value -> cfg.sensScale = value);
        addBoolean("Disable View Bobbing", rightX(), y(0), cfg.noBob, value -> cfg.noBob = value);
        addBoolean("Disable Camera Shake", leftX(), y(1), cfg.noShake, value -> cfg.noShake = value);
        addBoolean("First Person Enabled", rightX(), y(1), cfg.firstPerson, value -> cfg.firstPerson = value);
        addBoolean("Third Person Enabled", leftX(), y(2), cfg.thirdPerson, value -> cfg.thirdPerson = value);
    }

    private void buildAccessibility() {
        addBoolean("Hide Hand", leftX(), y(0), cfg.hideHand, value -> cfg.hideHand = value);
        addBoolean("Hide HUD", rightX(), y(0), cfg.hideHud, value -> cfg.hideHud = value);
        addBoolean("Zoom Overlay", leftX(), y(1), cfg.overlay, value -> cfg.overlay = value);
        addBoolean("Show Zoom Indicator", rightX(), y(1), cfg.showIndicator, value -> cfg.showIndicator = value);
        addBoolean("Crosshair Scaling", leftX(), y(2), cfg.crosshairScale, value -> cfg.crosshairScale = value);
        addBoolean("HUD Scaling", rightX(), y(2), cfg.hudScale, value -> cfg.hudScale = value);
        addBoolean("Zoom Sound", leftX(), y(3), cfg.sound, value -> cfg.sound = value);
        addDoubleSlider("Zoom Sound Volume", rightX(), y(3), cfg.soundVolume, 0.0, 100.0, value -> cfg.soundVolume = value);
    }

    private void buildAbout() {
        // Text lines are 20px apart from 102 down; the link buttons follow in two columns at 194
        // and 220.
        addText("ZoomPlus", 102);
        addText("Version: 1.0.0", 122);
        addText("Made by ExampleAuthor", 142);
        addText("A smooth, lightweight, and customizable zoom mod", 162);
        addLink("Modrinth Profile", "https://modrinth.example/user/ExampleAuthor", leftX(), 194);
        addLink("CurseForge Profile", "https://curseforge.example/members/exampleauthor/projects", rightX(), 194);
        addLink("Discord", "https://discord.example/invite/example", leftX(), 220);
        addLink("GitHub", "https://github.example/ExampleAuthor/ZoomPlus", rightX(), 220);
    }

    private void addLink(String label, String url, int x, int y) {
        // Each button captures its own url and passes it to class_156.method_668().method_670 when
        // pressed.
        method_37063(class_4185.method_46430(class_2561.method_43470(label), b -> class_156.method_668().method_670(url))
                .method_46434(x, y, 150, 20).method_46431());
    }

    private void addBoolean(String label, int x, int y, boolean value, Consumer<Boolean> consumer) {
        // The one-element array lets the click lambda change the toggled value. The button keeps
        // its own copy seeded from cfg, and rebuild reseeds it.
        boolean[] state = {value};
        class_4185 button = class_4185.method_46430(class_2561.method_43470(label + ": " + (state[0] ? "Yes" : "No")), b -> {
            // Each press flips the state, pushes it to consumer, and then relabels the button with
            // Yes or No.
            state[0] = !state[0];
            consumer.accept(state[0]);
            b.method_25355(class_2561.method_43470(label + ": " + (state[0] ? "Yes" : "No")));
        }).method_46434(x, y, 150, 20).method_46431();
        method_37063(button);
    }

    private <T extends Enum<T>> void addEnum(String label, int x, int y, T[] values, T value, Consumer<T> consumer) {
        // Assumes values is T's own values() array, so ordinal() matches the array index. A null
        // value throws NullPointerException here.
        int[] index = {value.ordinal()};
        class_4185 button = class_4185.method_46430(class_2561.method_43470(label + ": " + value.name()), b -> {
            // The modulo wraps the cycle; with 3 constants, index 2 becomes (2+1)%3 = 0.
            index[0] = (index[0] + 1) % values.length;
            T next = values[index[0]];
            consumer.accept(next);
            b.method_25355(class_2561.method_43470(label + ": " + next.name()));
        }).method_46434(x, y, 150, 20).method_46431();
        method_37063(button);
    }

    private void addIntSlider(String label, int x, int y, int value, int min, int max, Consumer<Integer> consumer) {
        // Every slider has the same fixed size of 150x20 so it lines up with the button columns.
        method_37063(new IntSlider(x, y, 150, 20, label, value, min, max, consumer));
    }

    private void addDoubleSlider(String label, int x, int y, double value, double min, double max, Consumer<Double> consumer) {
        method_37063(new DoubleSlider(x, y, 150, 20, label, value, min, max, consumer));
    }

    private void addText(String text, int y) {
        class_2561 component = class_2561.method_43470(text);
        // The component is built once per rebuild; the lambda only draws it, centered on the
        // screen's midpoint at row y in white.
        method_37060((graphics, mouseX, mouseY, delta) ->
                graphics.method_27534(this.field_22793, component, this.field_22789 / 2, y, 0xFFFFFF));
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        // The translucent dark fill and both headings are drawn before super, so the widgets drawn
        // by super appear on top of them.
        graphics.method_25294(0, 0, this.field_22789, this.field_22790, 0xB0101010);
        graphics.method_27534(this.field_22793, class_2561.method_43470("ZoomPlus Settings"), this.field_22789 / 2, 8, 0xFFFFFF);
        graphics.method_27534(this.field_22793, class_2561.method_43470(currentTab.title), this.field_22789 / 2, 76, 0x55FFFF);
        super.method_25394(graphics, mouseX, mouseY, delta);
    }

    @Override
    public void method_25419() {
        // This path also saves and returns to parent, so changes are written whichever way the
        // screen is closed.
        saveAndClose();
    }

    /**
     * Keeps an int setting as a 0..1 position in the inherited field_22753. For example, with min
     * 100 and max 1000, value 250 gives 150/900 ≈ 0.1667, and current() maps that back to
     * 100+round(150) = 250.
     */
    private static final class IntSlider extends class_357 {
        private final String label;
        private final int min;
        private final int max;
        private final Consumer<Integer> consumer;

        IntSlider(int x, int y, int width, int height, String label, int value, int min, int max, Consumer<Integer> consumer) {
            super(x, y, width, height, class_2561.method_43470(label), normalize(value, min, max));
            this.label = label;
            this.min = min;
            this.max = max;
            this.consumer = consumer;
            // Replaces the plain label from super with "label: value" right away, before the
            // slider is moved.
            method_25346();
        }

        private static double normalize(int value, int min, int max) {
            // An empty or inverted range maps to position 0, which avoids dividing by zero.
            if (max <= min) {
                return 0;
            }
            // Out-of-range input is pinned to the ends; value 0 with min 1 is treated as 1 and
            // gives position 0.
            int clamped = Math.max(min, Math.min(max, value));
            return (clamped - min) / (double) (max - min);
        }

        private int current() {
            // Math.round rounds halves up; position 0.5 on 1..50 gives 1+round(24.5) = 26.
            return min + (int) Math.round(field_22753 * (max - min));
        }

        @Override
        protected void method_25346() {
            method_25355(class_2561.method_43470(label + ": " + current()));
        }

        @Override
        protected void method_25344() {
            // Hands consumer the same rounded value the label shows.
            consumer.accept(current());
        }
    }

    /**
     * Works like IntSlider, but current() rounds to two decimals instead of to a whole number.
     */
    private static final class DoubleSlider extends class_357 {
        private final String label;
        private final double min;
        private final double max;
        private final Consumer<Double> consumer;

        DoubleSlider(int x, int y, int width, int height, String label, double value, double min, double max, Consumer<Double> consumer) {
            super(x, y, width, height, class_2561.method_43470(label), normalize(value, min, max));
            this.label = label;
            this.min = min;
            this.max = max;
            this.consumer = consumer;
            method_25346();
        }

        private static double normalize(double value, double min, double max) {
            if (max <= min) {
                return 0;
            }
            double clamped = Math.max(min, Math.min(max, value));
            return (clamped - min) / (max - min);
        }

        private double current() {
            double result = min + field_22753 * (max - min);
            // Rounds to hundredths; position 0.12345 on 0..100 gives 12.345, then
            // round(1234.5)/100 = 12.35.
            return Math.round(result * 100.0) / 100.0;
        }

        @Override
        protected void method_25346() {
            // Locale.ROOT keeps the decimal separator a '.' whatever the default locale is.
            method_25355(class_2561.method_43470(label + ": " + String.format(Locale.ROOT, "%.2f", current())));
        }

        @Override
        protected void method_25344() {
            consumer.accept(current());
        }
    }
}
