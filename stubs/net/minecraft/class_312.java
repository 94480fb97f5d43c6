// Stand-in for the game's mouse handler; not the real game.
package net.minecraft;

import net.fabricmc.loader.impl.Mixins;

/** The mouse: the wheel moves the hotbar selection, movement turns the player. */
public class class_312 {
    private final class_310 client;

    public class_312(class_310 client) {
        this.client = client;
    }

    /** The wheel. */
    public void method_1598(long window, double horizontal, double vertical) {
        // Unlike the game, an open screen does not take the wheel here; it always moves the
        // hotbar.
        if (Mixins.head(this, "method_1598", window, horizontal, vertical)) return;
        class_746 player = client.field_1724;
        if (player != null && vertical != 0) {
            player.selectedSlot = Math.floorMod(player.selectedSlot - (int) Math.signum(vertical), 9);
        }
    }

    /** A mouse button. */
    public void method_1601(long window, class_11910 button, int action) {
        Mixins.head(this, "method_1601", window, button, action);
    }

    /** Mouse movement, turning the player by the look delta. */
    public void method_1606(double dx, double dy) {
        if (client.field_1724 == null) return;
        Object[] look = Mixins.args(this, "method_1606", dx, dy);
        client.field_1724.method_5872((double) look[0], (double) look[1]);
    }
}
