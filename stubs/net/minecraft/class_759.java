// Stand-in for the game's held item renderer; not the real game.
package net.minecraft;

import net.fabricmc.loader.impl.Mixins;

/** Draws the first-person hand. */
public class class_759 {
    /** Whether the last frame drew the hand. */
    public boolean drawn;

    public void method_22976() {
        drawn = false;
        if (Mixins.head(this, "method_22976")) return;
        drawn = true;
    }
}
