// Replacement for Mod Menu: its mods list, reduced to opening a mod's config screen.
package com.terraformersmc.modmenu;

import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

/** Opens the config screen of the first "modmenu" entrypoint that makes one, from a mods list. */
public final class ModMenu {
    private ModMenu() {}

    public static void openConfig(class_310 client) {
        class_437 modsList = new class_437(class_2561.method_43470("Mods"));
        client.method_1507(modsList);
        for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
            class_437 screen = api.getModConfigScreenFactory().create(modsList);
            if (screen != null) {
                client.method_1507(screen);
                return;
            }
        }
    }
}
