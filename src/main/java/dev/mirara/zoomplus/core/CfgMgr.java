/*
 * Keeps one Cfg in a static field and moves it to and from zoomplus.json in the Fabric config
 * directory with Gson. register and reload both run load. A missing or unreadable file is replaced
 * with a freshly written default Cfg. get hands out the live object, so edits reach disk only when
 * save next runs.
 */
package dev.mirara.zoomplus.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Loads/saves the single {@link Cfg} to config/zoomplus.json.
 */
public final class CfgMgr {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("zoomplus.json");

    /**
     * Holds defaults until load runs; load and resetDefaults replace the object, so a caller that
     * keeps an old reference misses later changes.
     */
    private static Cfg config = new Cfg();

    private CfgMgr() {}

    public static void register() {
        load();
    }

    public static Cfg get() {
        return config;
    }

    public static void save() {
        try {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, GSON.toJson(config));
        } catch (IOException e) {
            System.err.println("[ZoomPlus] Failed to save config: " + e.getMessage());
        }
    }

    public static void reload() {
        load();
    }

    public static void resetDefaults() {
        config = new Cfg();
        save();
    }

    private static void load() {
        if (!Files.exists(FILE)) {
            config = new Cfg();
            save();
            return;
        }
        try {
            String json = Files.readString(FILE);
            Cfg loaded = GSON.fromJson(json, Cfg.class);
            // Gson builds the object through Cfg's no-argument constructor, so keys absent from
            // the file keep their declared defaults; a null result uses defaults without rewriting
            // the file.
            config = loaded != null ? loaded : new Cfg();
        } catch (Exception e) {
            System.err.println("[ZoomPlus] Failed to load config, using defaults: " + e.getMessage());
            config = new Cfg();
            save();
        }
    }
}
