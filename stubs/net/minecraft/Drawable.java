// Stand-in for the game's drawable; not the real game.
package net.minecraft;

/** Something a screen draws each frame. */
@FunctionalInterface
public interface Drawable {
    void method_25394(class_332 context, int mouseX, int mouseY, float delta);
}
