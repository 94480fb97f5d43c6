/*
 * Opens the config screen through the Mod Menu entrypoint and presses or slides its widgets by
 * label. Each change is checked in CfgMgr and on the widget's label, then the test checks that
 * Save & Quit, Esc and Reset All reach the file or the defaults.
 */
package dev.mirara.zoomplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.terraformersmc.modmenu.ModMenu;

import dev.mirara.zoomplus.core.Cfg;
import dev.mirara.zoomplus.core.CfgMgr;
import dev.mirara.zoomplus.core.ZMode;

import java.nio.file.Files;

import net.minecraft.Main;
import net.minecraft.Widget;
import net.minecraft.class_357;
import net.minecraft.class_4185;

import org.junit.jupiter.api.Test;

/** The config screen, opened from the Mod Menu entrypoint. */
class ConfigScreenTest extends GameTest {
    /**
     * Matches the first widget whose label starts with the text, so "Zoom Behavior" finds "Zoom
     * Behavior: HOLD".
     */
    private static Widget widget(String label) {
        return Main.widget(client, label);
    }

    private static void press(String label) {
        ((class_4185) widget(label)).press();
    }

    @Test
    void widgetsSetTheirSettingsAndSaveAndQuitWritesThem() throws Exception {
        settings();
        ModMenu.openConfig(client);
        press("Remember Last Zoom");
        assertEquals("Remember Last Zoom: Yes", widget("Remember Last Zoom").label().string());
        // Zoom Behavior cycles its mode: one press gives TOGGLE and the next is back at HOLD.
        press("Zoom Behavior");
        assertEquals(ZMode.TOGGLE, CfgMgr.get().zoomMode);
        press("Zoom Behavior");
        assertEquals("Zoom Behavior: HOLD", widget("Zoom Behavior").label().string());
        ((class_357) widget("Double-Press Window")).slide(0.5);
        assertEquals(550, CfgMgr.get().doubleTapWindowMs);

        press("Animation");
        // The Animation tab replaces the general widgets, so a frame no longer draws them.
        assertFalse(frame().drawn.toString().contains("Remember Last Zoom"));
        ((class_357) widget("Zoom Speed")).slide(0.25);
        assertEquals("Zoom Speed: 25.75", widget("Zoom Speed").label().string());

        // Save & Quit goes back to the parent, here the Mods list, and writes what the widgets
        // set.
        press("Save & Quit");
        assertEquals("Mods", client.screen.title.string());
        Cfg saved = new Gson().fromJson(Files.readString(file), Cfg.class);
        assertTrue(saved.rememberZoom);
        assertEquals(550, saved.doubleTapWindowMs);
        assertEquals(25.75, saved.zoomSpeed);
    }

    @Test
    void resetAllEscAndLinks() throws Exception {
        settings();
        ModMenu.openConfig(client);
        press("Remember Last Zoom");
        // Reset All restores the defaults both in CfgMgr and on labels already shown.
        press("Reset All");
        assertFalse(CfgMgr.get().rememberZoom);
        assertEquals("Remember Last Zoom: No", widget("Remember Last Zoom").label().string());

        // Reset All also brought doubleTapMax back to its default of true, so this press turns it
        // false, and closing with Esc writes that to the file.
        press("Double-Press For Max Zoom");
        client.screen.method_25419();
        assertTrue(Files.readString(file).contains("\"doubleTapMax\": false"));

        ModMenu.openConfig(client);
        press("About");
        assertEquals("open link https://github.example/ExampleAuthor/ZoomPlus\n", printed(() -> press("GitHub")));
    }
}
