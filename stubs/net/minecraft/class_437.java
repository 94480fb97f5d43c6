// Stand-in for the game's screen; not the real game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** A screen: its widgets and drawables, drawn each frame. */
public class class_437 {
    public final class_2561 title;
    public int field_22789;
    public int field_22790;
    public class_310 field_22787;
    public class_327 field_22793;
    public final List<Widget> widgets = new ArrayList<>();
    private final List<Drawable> drawables = new ArrayList<>();

    public class_437(class_2561 title) {
        this.title = title;
    }

    /** Called when the client shows the screen. */
    public void open(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        method_37067();
        method_25426();
    }

    /** Adds the widgets; a plain screen has none. */
    protected void method_25426() {
    }

    /** Removes all widgets and drawables. */
    protected void method_37067() {
        widgets.clear();
        drawables.clear();
    }

    protected <T extends Widget> T method_37063(T widget) {
        widgets.add(widget);
        drawables.add(widget);
        return widget;
    }

    protected void method_37060(Drawable drawable) {
        drawables.add(drawable);
    }

    /** Draws the drawables and widgets in the order they were added. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (Drawable drawable : drawables) drawable.method_25394(context, mouseX, mouseY, delta);
    }

    /** Esc: back to the game. */
    public void method_25419() {
        field_22787.method_1507(null);
    }
}
