// Stand-in for the game's client; not the real game: it holds the parts the mod reaches and runs them on command.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

import org.lwjgl.glfw.GLFW;

/** The client: player, options, renderers, HUD, mouse, screen, and a GLFW window with a current context. */
public class class_310 {
    private static final int WIDTH = 320;
    private static final int HEIGHT = 240;
    private static class_310 instance;

    /** The player; null while no world is loaded. */
    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final class_757 gameRenderer = new class_757(this);
    public final class_759 heldItemRenderer = new class_759();
    public final class_329 hud = new class_329();
    public final class_312 mouse = new class_312(this);
    public final long window;
    public class_437 screen;
    private final class_1144 soundManager = new class_1144();

    /**
     * Opens an invisible window on GLFW's null platform with an OSMesa context, which needs no
     * display.
     */
    public class_310() {
        instance = this;
        GLFW.glfwInitHint(GLFW.GLFW_PLATFORM, GLFW.GLFW_PLATFORM_NULL);
        GLFW.glfwInit();
        GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
        GLFW.glfwWindowHint(GLFW.GLFW_CONTEXT_CREATION_API, GLFW.GLFW_OSMESA_CONTEXT_API);
        window = GLFW.glfwCreateWindow(WIDTH, HEIGHT, "stand-in game", 0, 0);
        if (window == 0) {
            throw new IllegalStateException("No GLFW window with an OSMesa context: install Debian's libosmesa6");
        }
        GLFW.glfwMakeContextCurrent(window);
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    /** Shows a screen; null goes back to the game. */
    public void method_1507(class_437 next) {
        screen = next;
        if (next != null) next.open(this, WIDTH, HEIGHT);
    }

    /** One client tick. */
    public void tick() {
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners()) {
            listener.onEndTick(this);
        }
    }

    /** A key event by GLFW key code. */
    public void key(int keyCode, boolean down) {
        for (class_304 binding : class_304.BOUND) {
            if (binding.keyCode == keyCode) binding.key(down);
        }
    }

    /** Renders one frame: the open screen, else the world and HUD. Returns what was drawn. */
    public class_332 frame(float partialTick) {
        class_332 context = new class_332(WIDTH, HEIGHT);
        if (screen != null) screen.method_25394(context, 0, 0, partialTick);
        else gameRenderer.render(context, ignoreFreeze -> partialTick);
        return context;
    }
}
