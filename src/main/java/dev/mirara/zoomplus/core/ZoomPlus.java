package dev.mirara.zoomplus.core;

import dev.mirara.zoomplus.ui.Overlay;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

/**
 * Client entrypoint. Wires config, keys, the overlay and the tick loop that drives zoom animation.
 * Rendering and input mixins attach via mixin config, not here.
 */
public final class ZoomPlus implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Config loads before Keys so the Zoom singleton reads real settings.
        CfgMgr.register();
        Keys.register();
        // Keys::tick runs at the end of every client tick and drives all zoom animation.
        ClientTickEvents.END_CLIENT_TICK.register(Keys::tick);
        Overlay.register();
    }
}
