// Stand-in for the game's clickable widget; not the real game.
package net.minecraft;

/** A labelled box on a screen; drawing it draws its label. */
public abstract class Widget implements Drawable {
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    private class_2561 label;

    protected Widget(int x, int y, int width, int height, class_2561 label) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.label = label;
    }

    public class_2561 label() {
        return label;
    }

    public void method_25355(class_2561 label) {
        this.label = label;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27534(null, label, x + width / 2, y + (height - 8) / 2, 0xFFFFFF);
    }
}
