// Replacement for Fabric Loader's client entrypoint type.
package net.fabricmc.api;

/** A mod's "client" entrypoint, run once when the game starts. */
public interface ClientModInitializer {
    void onInitializeClient();
}
