package dev.mirara.zoomplus.mixin;

import dev.mirara.zoomplus.core.Cfg;
import dev.mirara.zoomplus.core.CfgMgr;
import dev.mirara.zoomplus.core.Zoom;

import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

/**
 * Scales mouse look sensitivity by the inverse zoom divisor so panning feels right
 * at high zoom. Hooks the class_746#method_5872 call that mouse-driven turning routes through.
 */
@Mixin(class_312.class)
public abstract class SensMixin {

    @ModifyArgs(
        method = "method_1606",
        at = @At(value = "INVOKE",
            target = "Lnet/minecraft/class_746;method_5872(DD)V"))
    private void zp$sens(Args args) {
        Zoom z = Zoom.get();
        if (!z.isActive()) return;
        Cfg cfg = CfgMgr.get();
        double d = z.divisor(1.0f);
        // A divisor at or near 1 leaves sensitivity unchanged.
        if (d <= 1.0001) return;

        double blend = cfg.sensScale / 100.0;         // how much compensation
        double inv = 1.0 / d;
        // Blend 1 gives 1/d; with blend 0.5 and d 4, factor is 1 - 0.5*0.75 = 0.625.
        double factor = 1.0 - blend * (1.0 - inv);    // blend between full and comp
        double yaw = args.get(0);
        double pitch = args.get(1);
        args.set(0, yaw * factor);
        args.set(1, pitch * factor);
    }
}
