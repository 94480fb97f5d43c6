/*
 * While zoom is active, the scroll hook turns wheel input into a zoom-level change and cancels the
 * original handling. A middle-button press resets the level whether zoomed or not, and nothing is
 * cancelled.
 */
package dev.mirara.zoomplus.mixin;

import dev.mirara.zoomplus.core.Cfg;
import dev.mirara.zoomplus.core.CfgMgr;
import dev.mirara.zoomplus.core.Zoom;

import net.minecraft.class_11910;
import net.minecraft.class_312;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * While zoomed, the scroll wheel adjusts zoom level instead of the hotbar. Also handles
 * middle-click reset. Cancels vanilla scroll processing while zoomed.
 */
@Mixin(class_312.class)
public abstract class ScrollMixin {

    @Inject(method = "method_1598", at = @At("HEAD"), cancellable = true)
    private void zp$scroll(long window, double horizontal, double vertical, CallbackInfo ci) {
        Zoom z = Zoom.get();
        // Returning before ci.cancel leaves normal scroll handling untouched when not zoomed.
        if (!z.isActive()) return;

        Cfg cfg = CfgMgr.get();
        boolean precision = cfg.shiftPrecisionScroll && shiftDown();
        double amount = precision ? 0.25 : 1.0;

        if (cfg.scrollAccel && !precision) {
            // Mild acceleration for large wheel deltas.
            double mag = Math.abs(vertical);
            // The extra factor is abs(vertical) minus 1, clamped to 0..2: a delta of 1 stays 1,
            // 2.5 gives 2.5, and 5 or more caps at 3. Shift precision skips this and uses 0.25.
            amount *= 1.0 + Math.min(2.0, Math.max(0, mag - 1));
        }
        // Zoom.scroll then applies scrollStep, inversion and precisionMode; a zero vertical delta
        // still cancels but leaves the level unchanged.
        z.scroll(Math.signum(vertical) * amount);
        ci.cancel();
    }

    @Inject(method = "method_1601", at = @At("HEAD"))
    private void zp$click(long window, class_11910 button, int action, CallbackInfo ci) {
        Cfg cfg = CfgMgr.get();
        if (!cfg.middleClickReset) return;
        if (button.comp_4801() == GLFW.GLFW_MOUSE_BUTTON_MIDDLE
            && action == GLFW.GLFW_PRESS) {
            Zoom.get().resetLevel();
        }
    }

    private static boolean shiftDown() {
        // Reads both shift keys from the current GLFW context rather than the window argument.
        long window = GLFW.glfwGetCurrentContext();
        return GLFW.glfwGetKey(window, GLFW.GLFW_KEY_LEFT_SHIFT) == GLFW.GLFW_PRESS
            || GLFW.glfwGetKey(window, GLFW.GLFW_KEY_RIGHT_SHIFT) == GLFW.GLFW_PRESS;
    }
}
