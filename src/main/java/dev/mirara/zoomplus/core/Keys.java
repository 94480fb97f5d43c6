/*
 * Registers the zoom and reset bindings under one category. Once per client tick it turns the ZOOM
 * binding's method_1434 state into keyDown and keyUp edges on Zoom, runs resetLevel once per true
 * result of RESET.method_1436, and advances the zoom animation by a fixed 0.05 s.
 */
package dev.mirara.zoomplus.core;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

/**
 * Registers the two keybinds (Zoom, Reset) and pumps input + tick into {@link Zoom}.
 */
public final class Keys {
    private static final class_304.class_11900 CATEGORY =
        class_304.class_11900.method_74698(class_2960.method_60655("zoomplus", "main"));

    public static final class_304 ZOOM = KeyBindingHelper.registerKeyBinding(
        new class_304("key.zoomplus.zoom", class_3675.class_307.field_1668, GLFW.GLFW_KEY_C, CATEGORY));

    public static final class_304 RESET = KeyBindingHelper.registerKeyBinding(
        new class_304("key.zoomplus.reset", class_3675.class_307.field_1668, GLFW.GLFW_KEY_R, CATEGORY));

    private static boolean wasDown = false;

    private Keys() {}

    public static void register() {
        // Key bindings are registered statically above.
    }

    /** Runs every client tick. */
    public static void tick(class_310 mc) {
        // Returning first means that while mc.field_1724 is null, neither edges nor the animation
        // advance.
        if (mc.field_1724 == null) return;

        boolean down = ZOOM.method_1434();
        if (down && !wasDown) Zoom.get().keyDown();
        else if (!down && wasDown) Zoom.get().keyUp();
        // Remembering the previous tick's state makes each change fire exactly one keyDown or
        // keyUp.
        wasDown = down;

        while (RESET.method_1436()) Zoom.get().resetLevel();

        Zoom.get().tick(0.05);
    }
}
