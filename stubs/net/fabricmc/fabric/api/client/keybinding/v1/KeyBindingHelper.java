// Replacement for Fabric API's key binding helper.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

/** Registers a mod's key bindings with the game. */
public final class KeyBindingHelper {
    private KeyBindingHelper() {}

    /** Adds the binding to those that key events reach, and returns it. */
    public static class_304 registerKeyBinding(class_304 binding) {
        // No duplicate check, unlike Fabric.
        class_304.BOUND.add(binding);
        return binding;
    }
}
