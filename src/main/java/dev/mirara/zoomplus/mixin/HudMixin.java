/*
 * Cancels class_329.method_1753 while hideHud is on and zoom is active. It also wraps method_1736
 * in a matrix push and pop that scales that method's drawing about the screen centre, shrinking as
 * the zoom divisor grows.
 */
package dev.mirara.zoomplus.mixin;

import dev.mirara.zoomplus.core.Cfg;
import dev.mirara.zoomplus.core.CfgMgr;
import dev.mirara.zoomplus.core.Zoom;

import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hides the HUD while zoomed, and (optionally) shrinks the crosshair to match the
 * narrowed FOV so it stays visually proportionate.
 */
@Mixin(class_329.class)
public abstract class HudMixin {

    @Inject(method = "method_1753", at = @At("HEAD"), cancellable = true)
    private void zp$hideHud(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        if (CfgMgr.get().hideHud && Zoom.get().isActive()) ci.cancel();
    }

    /** Snapshot the matrix, scale the crosshair down with the zoom level, restore after. */
    @Inject(method = "method_1736", at = @At("HEAD"))
    private void zp$preScale(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        Cfg cfg = CfgMgr.get();
        Zoom z = Zoom.get();
        if (cfg.crosshairScale && z.isActive()) {
            double d = z.divisor(1.0f);
            // A divisor of 1 gives 1.0, 3 gives 0.96 and 20 gives 0.62; the scale stops at 0.5
            // once the divisor reaches 26.
            float s = (float) Math.max(0.5, 1.0 - Math.min(0.5, (d - 1.0) * 0.02));
            int cx = context.method_51421() / 2;
            int cy = context.method_51443() / 2;
            context.method_51448().pushMatrix();
            // Translating, scaling and translating back keeps the centre point fixed instead of
            // the corner.
            context.method_51448().translate(cx, cy);
            context.method_51448().scale(s, s);
            context.method_51448().translate(-cx, -cy);
        }
    }

    @Inject(method = "method_1736", at = @At("RETURN"))
    private void zp$postScale(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        // Must test the same condition as the head hook, so every pushMatrix gets exactly one
        // popMatrix.
        if (CfgMgr.get().crosshairScale && Zoom.get().isActive()) {
            context.method_51448().popMatrix();
        }
    }
}
