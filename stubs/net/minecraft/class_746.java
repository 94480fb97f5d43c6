// Stand-in for the game's client player; not the real game.
package net.minecraft;

/** The player: where it looks and which hotbar slot it holds. */
public class class_746 {
    public double yaw;
    public double pitch;
    public int selectedSlot;

    /** Turns the player by the mouse's look delta. */
    public void method_5872(double yawDelta, double pitchDelta) {
        yaw += yawDelta;
        pitch = Math.max(-90, Math.min(90, pitch + pitchDelta));
    }
}
