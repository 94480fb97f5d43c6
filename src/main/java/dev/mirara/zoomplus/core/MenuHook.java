package dev.mirara.zoomplus.core;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.mirara.zoomplus.ui.ConfigScreen;

/**
 * Hooks the mod into Mod Menu so players open the settings from the mods list.
 */
public final class MenuHook implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The factory receives the parent screen, which build takes as its argument.
        return ConfigScreen::build;
    }
}
