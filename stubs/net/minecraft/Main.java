// Stand-in for the game's main: starts the stand-in client, loads the mod, and plays typed commands.
package net.minecraft;

import com.terraformersmc.modmenu.ModMenu;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

import net.fabricmc.loader.api.FabricLoader;

import org.lwjgl.glfw.GLFW;

/**
 * Reads commands, one a line, and prints what each did: key LETTER down|up, tick [n], wait MS,
 * scroll DELTA, click middle, look DX DY, frame [partialTick], f1, mods, press LABEL,
 * slide LABEL 0..1, esc.
 */
public final class Main {
    private Main() {}

    /** Starts the client, loads the mod through Fabric Loader, then joins a world. */
    public static class_310 start() throws ReflectiveOperationException {
        class_310 client = new class_310();
        FabricLoader.getInstance().load();
        client.field_1724 = new class_746();
        return client;
    }

    public static void main(String[] args) throws Exception {
        class_310 client = start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Unlike the game's main, which opens a window and runs its own loop, this one ticks or
        // draws only when a command asks, and it stops when standard input ends.
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+");
            String rest = line.trim().substring(w[0].length()).trim();
            switch (w[0]) {
                case "key" -> client.key(Character.toUpperCase(w[1].charAt(0)), w[2].equals("down"));
                case "tick" -> {
                    for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) client.tick();
                }
                case "wait" -> Thread.sleep(Long.parseLong(w[1]));
                case "scroll" -> {
                    client.mouse.method_1598(client.window, 0, Double.parseDouble(w[1]));
                    System.out.println("hotbar slot " + client.field_1724.selectedSlot);
                }
                case "click" -> client.mouse.method_1601(client.window,
                    new class_11910(GLFW.GLFW_MOUSE_BUTTON_MIDDLE), GLFW.GLFW_PRESS);
                case "look" -> {
                    client.mouse.method_1606(Double.parseDouble(w[1]), Double.parseDouble(w[2]));
                    System.out.printf(Locale.ROOT, "yaw %.2f pitch %.2f%n", client.field_1724.yaw, client.field_1724.pitch);
                }
                case "frame" -> frame(client, w.length > 1 ? Float.parseFloat(w[1]) : 1.0f);
                case "f1" -> client.field_1690.field_1842 = !client.field_1690.field_1842;
                case "mods" -> {
                    ModMenu.openConfig(client);
                    frame(client, 1.0f);
                }
                case "press" -> {
                    ((class_4185) widget(client, rest)).press();
                    frame(client, 1.0f);
                }
                case "slide" -> {
                    ((class_357) widget(client, rest.substring(0, rest.lastIndexOf(' '))))
                        .slide(Double.parseDouble(w[w.length - 1]));
                    frame(client, 1.0f);
                }
                case "esc" -> {
                    client.screen.method_25419();
                    frame(client, 1.0f);
                }
                default -> System.out.println("unknown command: " + line);
            }
        }
    }

    private static void frame(class_310 client, float partialTick) {
        class_332 context = client.frame(partialTick);
        if (client.screen != null) {
            System.out.println("screen " + client.screen.title.string());
        } else {
            System.out.printf(Locale.ROOT, "fov %.1f, bobbing %s, hand %s%n", client.gameRenderer.fov,
                client.gameRenderer.bobbed ? "on" : "off", client.heldItemRenderer.drawn ? "drawn" : "hidden");
        }
        context.drawn.forEach(drawn -> System.out.println("  " + drawn));
    }

    /** The open screen's widget whose label starts with the given text. */
    public static Widget widget(class_310 client, String label) {
        return client.screen.widgets.stream().filter(widget -> widget.label().string().startsWith(label))
            .findFirst().orElseThrow(() -> new IllegalArgumentException("no widget " + label));
    }
}
