// Stand-in for the game's mouse input; not the real game.
package net.minecraft;

/** A mouse button event's input; comp_4801 is the GLFW button. */
public record class_11910(int comp_4801) {
}
