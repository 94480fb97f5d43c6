/*
 * Drives CfgMgr through the settings file: the defaults written at startup, values read on reload
 * and used by the next zoom, and the fall back to defaults when the file can't be parsed or holds
 * null.
 */
package dev.mirara.zoomplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.mirara.zoomplus.core.CfgMgr;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** Start and the settings file. */
class ConfigFileTest extends GameTest {
    @Test
    void loadingWritesDefaultsUsesTheFileAndFallsBack() throws Exception {
        // There was no file when the game started.
        assertTrue(Files.readString(file).contains("\"defaultZoom\": 3"));

        Files.writeString(file, "{\"defaultZoom\": 5, \"doubleTapMax\": false}");
        CfgMgr.reload();
        key(C, true);
        tick(30);
        // With defaultZoom 5 the zoom settles at 70 / 5 = 14 degrees.
        assertEquals(14.0, fov(), 1e-3);

        Files.writeString(file, "{not json");
        CfgMgr.reload();
        assertEquals(3, CfgMgr.get().defaultZoom);
        assertTrue(Files.readString(file).contains("\"defaultZoom\": 3"));

        CfgMgr.get().defaultZoom = 7;
        // Unlike broken syntax, a JSON null resets the values but leaves the file as it was
        // written.
        Files.writeString(file, "null");
        CfgMgr.reload();
        assertEquals(3, CfgMgr.get().defaultZoom);
        assertEquals("null", Files.readString(file));
    }
}
