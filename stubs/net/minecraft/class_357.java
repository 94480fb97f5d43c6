// Stand-in for the game's slider widget; not the real game.
package net.minecraft;

/** A slider whose position runs from 0 to 1; subclasses label it and apply it. */
public abstract class class_357 extends Widget {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 label, double value) {
        super(x, y, width, height, label);
        this.field_22753 = value;
    }

    /** Updates the label from the position. */
    protected abstract void method_25346();

    /** Applies the position. */
    protected abstract void method_25344();

    /** Moves the slider as a drag would: the position, clamped to 0..1, then the label and value. */
    public void slide(double position) {
        field_22753 = Math.max(0, Math.min(1, position));
        // Applied even when unchanged, unlike the game.
        method_25346();
        method_25344();
    }
}
