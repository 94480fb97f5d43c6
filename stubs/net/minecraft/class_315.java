// Stand-in for the game's options; not the real game.
package net.minecraft;

/** The options that the stand-in game uses. */
public class class_315 {
    /** Whether F1 hid the HUD. */
    public boolean field_1842;
    public int fov = 70;
}
