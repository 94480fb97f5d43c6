// Stand-in for the game's key binding; not the real game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** A key binding: whether its key is held, and the presses not yet taken. */
public class class_304 {
    /** The bindings that key events reach; Fabric API's helper adds to it. */
    public static final List<class_304> BOUND = new ArrayList<>();

    public final int keyCode;
    private boolean held;
    private int presses;

    public class_304(String translationKey, class_3675.class_307 type, int keyCode, class_11900 category) {
        this.keyCode = keyCode;
    }

    /** Whether the key is held now. */
    public boolean method_1434() {
        return held;
    }

    /** Takes one queued press; true while presses remain. */
    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    /** A key event for this binding's key: a press is queued when the key goes down. */
    public void key(boolean down) {
        if (down && !held) presses++;
        held = down;
    }

    /** A key category. */
    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
