/*
 * Exercises zooming through keys, the wheel, mouse buttons, look input and frames. Results are
 * read from the FOV, which level() turns into a zoom level as 70 / FOV, and from the hotbar slot,
 * yaw and pitch, what a frame drew and what was printed. Most tests turn smoothCam off so a level
 * can be checked right after the input.
 */
package dev.mirara.zoomplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.mirara.zoomplus.core.Cfg;
import dev.mirara.zoomplus.core.Ease;
import dev.mirara.zoomplus.core.ZMode;

import java.util.List;

import net.minecraft.class_11910;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The zoom key, the wheel, reset, sensitivity, sound, animation and what a frame shows. */
class ZoomTest extends GameTest {
    /**
     * The text the indicator draws at the default level 3, at the position these frames give it.
     */
    private static final String INDICATOR = "text \"3.0x\" at 172.0,132.0";

    /** Ticks until the FOV settles at the given value. */
    private static int ticksTo(double fov) {
        int ticks = 0;
        // Stops at 200 ticks so a FOV that never settles still ends the loop; callers treat 200 as
        // failure.
        while (Math.abs(fov() - fov) > 1e-4 && ticks < 200) {
            client.tick();
            ticks++;
        }
        return ticks;
    }

    @Test
    void holdZoomsInAndReleaseReturnsFaster() {
        settings();
        key(C, true);
        int in = ticksTo(70 / 3.0);
        key(C, false);
        int out = ticksTo(70);
        // Zooming out must settle in fewer ticks than zooming in, and zooming in must settle
        // before the cap.
        assertTrue(out < in && in < 200, in + " ticks in, " + out + " out");
    }

    @Test
    void toggleModeStaysOnUntilTheNextPress() {
        settings().zoomMode = ZMode.TOGGLE;
        key(C, true);
        key(C, false);
        tick(30);
        assertEquals(70 / 3.0, fov(), 1e-3);
        key(C, true);
        key(C, false);
        tick(30);
        assertEquals(70, fov(), 1e-3);
    }

    @Test
    void doublePressWithinTheWindowGoesToMax() throws Exception {
        Cfg cfg = settings();
        cfg.doubleTapMax = true;
        cfg.doubleTapWindowMs = 100;
        cfg.smoothCam = false;
        // Waiting past the 100 ms window keeps the previous cleanup's presses from pairing with
        // this one.
        Thread.sleep(150);
        key(C, true);
        key(C, false);
        // This press also comes after the window, so it zooms to the default 3; the quick release
        // and press that follow fall inside it and jump to 20.
        Thread.sleep(150);
        key(C, true);
        assertEquals(3, level(), 1e-3);
        key(C, false);
        key(C, true);
        assertEquals(20, level(), 1e-3);
    }

    @Test
    void rememberedLevelIsWhereTheNextZoomStarts() {
        Cfg cfg = settings();
        cfg.rememberZoom = true;
        cfg.smoothCam = false;
        cfg.precisionMode = true;
        key(C, true);
        scroll(1);
        key(C, false);
        tick(10);
        key(C, true);
        // Precision makes one wheel step 0.35, so the remembered 3 + 0.35 is where the next zoom
        // begins.
        assertEquals(3.35, level(), 1e-3);
    }

    @Test
    void wheelAdjustsTheLevelWhileZoomedAndTheHotbarOtherwise() {
        Cfg cfg = settings();
        cfg.smoothCam = false;
        cfg.maxZoom = 9;
        // Without zoom the wheel moves the hotbar slot; once zoomed it changes the level and the
        // slot stays at 8.
        scroll(1);
        assertEquals(8, client.field_1724.selectedSlot);
        key(C, true);
        scroll(1);
        assertEquals(4, level(), 1e-3);
        assertEquals(8, client.field_1724.selectedSlot);
        // The delta adds to the level: 4 + 2.5 = 6.5; inverted, +1 gives 5.5; inverted with
        // precision, -1 adds 0.35 for 5.85.
        scroll(2.5);
        assertEquals(6.5, level(), 1e-3);
        cfg.invertScroll = true;
        scroll(1);
        assertEquals(5.5, level(), 1e-3);
        cfg.precisionMode = true;
        scroll(-1);
        assertEquals(5.85, level(), 1e-3);
        cfg.invertScroll = false;
        cfg.precisionMode = false;
        // Large deltas clamp at maxZoom 9, and three -30 steps stop at the lower bound of 2.
        scroll(30);
        scroll(30);
        assertEquals(9, level(), 1e-3);
        for (int i = 0; i < 3; i++) scroll(-30);
        assertEquals(2, level(), 1e-3);
    }

    @Test
    void resetKeyAndMiddleButtonGoBackToTheDefault() {
        Cfg cfg = settings();
        cfg.smoothCam = false;
        cfg.rememberZoom = true;
        key(C, true);
        scroll(1);
        // Reset goes back to level 3 even with rememberZoom on; the middle button does the same,
        // and neither changes defaultZoom.
        key(R, true);
        key(R, false);
        assertEquals(3, level(), 1e-3);
        scroll(1);
        key(C, false);
        key(C, true);
        client.mouse.method_1601(client.window, new class_11910(GLFW.GLFW_MOUSE_BUTTON_MIDDLE), GLFW.GLFW_PRESS);
        client.tick();
        assertEquals(3, level(), 1e-3);
        assertEquals(3, cfg.defaultZoom);
    }

    @Test
    void lookIsScaledDownOnlyWhileZoomed() {
        settings().smoothCam = false;
        client.field_1724.yaw = 0;
        client.field_1724.pitch = 0;
        // Unzoomed, look input passes unchanged; at level 3 the same 9, 3 adds only 3 yaw and 1
        // pitch, giving 12 and 4.
        client.mouse.method_1606(9, 3);
        assertEquals(9, client.field_1724.yaw, 1e-6);
        key(C, true);
        client.mouse.method_1606(9, 3);
        assertEquals(12, client.field_1724.yaw, 1e-6);
        assertEquals(4, client.field_1724.pitch, 1e-6);
    }

    @Test
    void renderOptionsApplyWhileZoomed() {
        Cfg cfg = settings();
        cfg.smoothCam = false;
        assertEquals(List.of("fill 155.0,115.0 to 165.0,125.0"), frame().drawn);
        key(C, true);
        // Divisor 3 shrinks the crosshair to 0.96; the indicator after it is drawn unscaled.
        assertEquals(List.of("fill 155.2,115.2 to 164.8,124.8", INDICATOR), frame().drawn);
        // Bobbing stops while zoomed; the hand stays until hideHand, and hideHud leaves the frame
        // empty.
        assertFalse(client.gameRenderer.bobbed);
        assertTrue(client.heldItemRenderer.drawn);
        cfg.hideHand = true;
        cfg.hideHud = true;
        assertEquals(List.of(), frame().drawn);
        assertFalse(client.heldItemRenderer.drawn);
        key(C, false);
        assertEquals(List.of("fill 155.0,115.0 to 165.0,125.0"), frame().drawn);
        assertTrue(client.gameRenderer.bobbed);
        assertTrue(client.heldItemRenderer.drawn);
    }

    @Test
    void indicatorNeedsOverlayShowIndicatorAndTheHud() {
        Cfg cfg = settings();
        cfg.smoothCam = false;
        key(C, true);
        assertTrue(frame().drawn.contains(INDICATOR));
        cfg.overlay = false;
        // One entry is the crosshair alone: either flag off drops the indicator, and field_1842
        // set drops the whole HUD.
        assertEquals(1, frame().drawn.size());
        cfg.overlay = true;
        cfg.showIndicator = false;
        assertEquals(1, frame().drawn.size());
        cfg.showIndicator = true;
        client.field_1690.field_1842 = true;
        assertEquals(List.of(), frame().drawn);
    }

    @Test
    void soundPlaysOnEachToggleWhenOn() {
        Cfg cfg = settings();
        cfg.sound = true;
        cfg.soundVolume = 80;
        // In hold mode both press and release click, with volume 80 played as 0.80.
        String click = "sound ui.button.click pitch 1.40 volume 0.80\n";
        assertEquals(click + click, printed(() -> {
            key(C, true);
            key(C, false);
        }));
        cfg.sound = false;
        assertEquals("", printed(() -> {
            key(C, true);
            key(C, false);
        }));
    }

    @Test
    void animationSettingsChangeHowTheLevelIsReached() {
        Cfg cfg = settings();
        key(C, true);
        int smooth = ticksTo(70 / 3.0);
        key(C, false);
        tick(40);
        cfg.cinematic = true;
        key(C, true);
        // Cinematic settles more slowly than the default, and smoothCam off reaches level 3 on the
        // pressing tick.
        assertTrue(ticksTo(70 / 3.0) > smooth);
        key(C, false);
        tick(40);
        cfg.cinematic = false;
        cfg.smoothCam = false;
        key(C, true);
        assertEquals(3, level(), 1e-3);
        key(C, false);
        tick(40);

        cfg.smoothCam = true;
        key(C, true);
        tick(7);
        double out = level();
        key(C, false);
        tick(40);
        cfg.easeType = Ease.LINEAR;
        key(C, true);
        tick(7);
        // After seven ticks the default OUT curve is more than 0.3 levels ahead of LINEAR, since
        // OUT moves fastest at the start.
        assertTrue(out > level() + 0.3, out + " against " + level());
    }

    @Test
    void keysDoNothingWithoutAWorld() {
        settings().smoothCam = false;
        client.field_1724 = null;
        // With client.field_1724 null the key is ignored and the FOV stays 70.
        key(C, true);
        assertEquals(70, fov(), 1e-3);
    }
}
