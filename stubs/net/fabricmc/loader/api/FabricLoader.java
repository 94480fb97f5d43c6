// Replacement for Fabric Loader: reads fabric.mod.json, applies its mixins and runs its entrypoints.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.impl.Mixins;

/** Loads the mod on the classpath and keeps its entrypoints. */
public final class FabricLoader {
    /** System property naming the game directory; run/ under the working directory without it. */
    public static final String GAME_DIR = "game.dir";
    private static final FabricLoader INSTANCE = new FabricLoader();

    private final Map<String, List<Object>> entrypoints = new HashMap<>();

    private FabricLoader() {}

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** The game directory's config/ folder. */
    public Path getConfigDir() {
        return Path.of(System.getProperty(GAME_DIR, "run")).resolve("config");
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Object entrypoint : entrypoints.getOrDefault(key, List.of())) found.add(type.cast(entrypoint));
        return found;
    }

    /**
     * Reads fabric.mod.json, applies the mixins of each config it names, creates its entrypoints and
     * runs the "client" ones.
     */
    public void load() throws ReflectiveOperationException {
        // Only the first fabric.mod.json on the classpath is read; Fabric Loader reads every
        // mod's.
        JsonObject mod = read("fabric.mod.json");
        for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.apply(read(config.getAsString()));
        for (Map.Entry<String, JsonElement> kind : mod.getAsJsonObject("entrypoints").entrySet()) {
            for (JsonElement name : kind.getValue().getAsJsonArray()) {
                entrypoints.computeIfAbsent(kind.getKey(), k -> new ArrayList<>())
                    .add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
            }
        }
        for (ClientModInitializer init : getEntrypoints("client", ClientModInitializer.class)) {
            init.onInitializeClient();
        }
    }

    private static JsonObject read(String resource) {
        return JsonParser.parseReader(new InputStreamReader(
            FabricLoader.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
