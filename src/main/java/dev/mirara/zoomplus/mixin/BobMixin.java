/*
 * Cancels class_757.method_3186 at its head while noBob is on and zoom is active.
 */
package dev.mirara.zoomplus.mixin;

import dev.mirara.zoomplus.core.CfgMgr;
import dev.mirara.zoomplus.core.Zoom;

import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Suppresses first-person view bobbing while zoomed. */
@Mixin(class_757.class)
public abstract class BobMixin {

    @Inject(method = "method_3186", at = @At("HEAD"), cancellable = true)
    private void zp$noBob(CallbackInfo ci) {
        // isActive goes false as soon as zoom stops, so the method runs again during the zoom-out
        // animation.
        if (CfgMgr.get().noBob && Zoom.get().isActive()) ci.cancel();
    }
}
