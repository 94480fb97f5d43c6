/*
 * Plays one fixed sound at pitch 1.4 when the sound option is on, at soundVolume/100 (50 gives
 * 0.5); Zoom calls it on both start and stop.
 */
package dev.mirara.zoomplus.core;

import net.minecraft.class_1109;
import net.minecraft.class_310;
import net.minecraft.class_3417;

/**
 * Plays a short sound on zoom toggle.
 */
public final class Snd {
    private Snd() {}

    public static void toggle() {
        Cfg cfg = CfgMgr.get();
        if (!cfg.sound) return;
        float vol = (float) (cfg.soundVolume / 100.0);
        class_310.method_1551().method_1483().method_4873(
            class_1109.method_4757(class_3417.field_15015.comp_349(), 1.4f, vol));
    }
}
