// Stand-in for the game's HUD; not the real game: the crosshair is its only part of its own.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.impl.Mixins;

/** Draws the HUD: the crosshair unless F1 hid the HUD, then what mods add. */
public class class_329 {
    /** Half the crosshair's size. */
    private static final int CROSSHAIR = 5;

    public void method_1753(class_332 context, class_9779 tickCounter) {
        if (Mixins.head(this, "method_1753", context, tickCounter)) return;
        if (!class_310.method_1551().field_1690.field_1842) method_1736(context, tickCounter);
        for (HudRenderCallback callback : HudRenderCallback.EVENT.listeners()) {
            callback.onHudRender(context, tickCounter);
        }
    }

    /** The crosshair: a fill at the screen centre. */
    public void method_1736(class_332 context, class_9779 tickCounter) {
        if (Mixins.head(this, "method_1736", context, tickCounter)) return;
        int cx = context.method_51421() / 2;
        int cy = context.method_51443() / 2;
        context.method_25294(cx - CROSSHAIR, cy - CROSSHAIR, cx + CROSSHAIR, cy + CROSSHAIR, 0xFFFFFFFF);
        Mixins.tail(this, "method_1736", context, tickCounter);
    }
}
