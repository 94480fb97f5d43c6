/*
 * Cancels class_759.method_22976 at its head while hideHand is on and zoom is active.
 */
package dev.mirara.zoomplus.mixin;

import dev.mirara.zoomplus.core.CfgMgr;
import dev.mirara.zoomplus.core.Zoom;

import net.minecraft.class_759;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hides the first-person hand while zoomed.
 */
@Mixin(class_759.class)
public abstract class HandMixin {

    @Inject(method = "method_22976", at = @At("HEAD"), cancellable = true)
    private void zp$hide(CallbackInfo ci) {
        // isActive goes false as soon as zoom stops, so the method runs again during the zoom-out
        // animation.
        if (CfgMgr.get().hideHand && Zoom.get().isActive()) ci.cancel();
    }
}
