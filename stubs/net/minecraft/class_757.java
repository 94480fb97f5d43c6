// Stand-in for the game's renderer; not the real game: a frame computes the FOV and runs each pass by name.
package net.minecraft;

import net.fabricmc.loader.impl.Mixins;

/** Renders a frame: the FOV, the view bobbing, the hand, then the HUD. */
public class class_757 {
    private final class_310 client;
    /** What the last frame did. */
    public float fov;
    public boolean bobbed;

    public class_757(class_310 client) {
        this.client = client;
    }

    public void render(class_332 context, class_9779 tickCounter) {
        fov = method_3196(tickCounter.method_60637(true));
        bobbed = false;
        method_3186();
        client.heldItemRenderer.method_22976();
        client.hud.method_1753(context, tickCounter);
    }

    /** The FOV for this frame: the option's. */
    public float method_3196(float tickDelta) {
        return Mixins.returnValue(this, "method_3196", (float) client.field_1690.fov, tickDelta);
    }

    /** View bobbing. */
    public void method_3186() {
        if (Mixins.head(this, "method_3186")) return;
        bobbed = true;
    }
}
