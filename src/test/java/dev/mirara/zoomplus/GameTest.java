package dev.mirara.zoomplus;

import dev.mirara.zoomplus.core.Cfg;
import dev.mirara.zoomplus.core.CfgMgr;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.Main;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.lwjgl.glfw.GLFW;

/**
 * Starts the stand-in game as its main does, loading the mod from fabric.mod.json, in a fresh game
 * folder; each test class runs in its own JVM. Drives keys, mouse and frames through the client.
 */
abstract class GameTest {
    static final int C = GLFW.GLFW_KEY_C;
    static final int R = GLFW.GLFW_KEY_R;
    static class_310 client;
    static Path file;

    @BeforeAll
    static void startGame() throws Exception {
        // A fresh folder per JVM, so the first start finds no settings file and writes the
        // defaults.
        Path dir = Files.createTempDirectory("zoomplus");
        // Set before start so the config folder resolves inside the fresh folder.
        System.setProperty(FabricLoader.GAME_DIR, dir.toString());
        file = dir.resolve("config/zoomplus.json");
        client = Main.start();
    }

    /**
     * Defaults, but for double presses, which tests pressing in quick succession would set off.
     */
    static Cfg settings() {
        CfgMgr.resetDefaults();
        CfgMgr.get().doubleTapMax = false;
        return CfgMgr.get();
    }

    /** Ends any zoom left on, and puts back the world and the HUD. */
    @AfterEach
    void endZoom() {
        // One test clears the player; put one back so later tests have a world.
        if (client.field_1724 == null) client.field_1724 = new class_746();
        // field_1842 is what Main's f1 command flips; false shows the HUD again.
        client.field_1690.field_1842 = false;
        client.method_1507(null);
        settings();
        // settings() runs first so the mode is HOLD: press then release leaves zoom off, and 40
        // ticks let the FOV return to 70.
        key(C, true);
        key(C, false);
        tick(40);
    }

    static void key(int code, boolean down) {
        // One tick follows each key so its effect shows before the caller checks.
        client.key(code, down);
        client.tick();
    }

    static void tick(int n) {
        for (int i = 0; i < n; i++) client.tick();
    }

    static class_332 frame() {
        return client.frame(1.0f);
    }

    static double fov() {
        // Renders first so the FOV reflects the latest state.
        frame();
        return client.gameRenderer.fov;
    }

    /** The zoom level that the FOV shows. */
    static double level() {
        // FOV 70 is unzoomed, so FOV 70 / 3 reads as level 3.
        return 70 / fov();
    }

    static void scroll(double delta) {
        client.mouse.method_1598(client.window, 0, delta);
        client.tick();
    }

    /** What the action printed. */
    static String printed(Runnable action) {
        // Restored in finally so a failing action does not leave later output captured.
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString();
    }
}
