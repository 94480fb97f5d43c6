package dev.mirara.zoomplus.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.sugar.Local;

import dev.mirara.zoomplus.core.Zoom;

import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Divides the resolved FOV by the zoom divisor. DO NOT edit the method name.
 */
@Mixin(class_757.class)
public abstract class FovMixin {

    @ModifyReturnValue(method = "method_3196", at = @At("RETURN"))
    private float zp$fov(float fov, @Local(argsOnly = true) float tickDelta) {
        double d = Zoom.get().divisor(tickDelta);
        return d <= 1.0001 ? fov : (float) (fov / d);
    }
}
