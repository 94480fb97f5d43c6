// Stand-in for the game's render tick counter; not the real game.
package net.minecraft;

/** Gives the partial tick of the frame being rendered. */
@FunctionalInterface
public interface class_9779 {
    float method_60637(boolean ignoreFreeze);
}
