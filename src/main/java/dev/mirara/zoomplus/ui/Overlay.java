/*
 * Shows the current zoom factor as a small HUD label near the crosshair while zoom is active and
 * the overlay setting is on. register() hooks draw into HudRenderCallback.EVENT and must be called
 * once. draw reads Zoom.get() and CfgMgr.get() on every call, so setting changes show on the next
 * frame.
 */
package dev.mirara.zoomplus.ui;

import dev.mirara.zoomplus.core.Cfg;
import dev.mirara.zoomplus.core.CfgMgr;
import dev.mirara.zoomplus.core.Zoom;

import java.util.Locale;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public final class Overlay {
    private Overlay() {
    }

    public static void register() {
        HudRenderCallback.EVENT.register(Overlay::draw);
    }

    private static void draw(class_332 graphics, class_9779 deltaTracker) {
        Zoom zoom = Zoom.get();
        Cfg cfg = CfgMgr.get();
        if (!zoom.isActive() || !cfg.overlay) {
            return;
        }

        class_310 client = class_310.method_1551();
        // Skip drawing while the HUD is hidden
        if (client.field_1690.field_1842) {
            return;
        }

        double divisor = zoom.divisor(deltaTracker.method_60637(true));

        if (cfg.showIndicator) {
            // One decimal with Locale.ROOT; a divisor of 3.75 prints as "3.8x".
            String text = String.format(Locale.ROOT, "%.1fx", divisor);
            // Offset 12px right of and 12px below the screen center, so the label clears the
            // crosshair.
            int x = graphics.method_51421() / 2 + 12;
            int y = graphics.method_51443() / 2 + 12;
            graphics.method_51439(client.field_1772, class_2561.method_43470(text), x, y, 0xFFFFFF, true);
        }
    }
}
