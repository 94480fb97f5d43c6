// Stand-in for the game's input utilities; not the real game.
package net.minecraft;

/** Input utilities: only the input types that a key binding names. */
public final class class_3675 {
    private class_3675() {}

    /** Input type of a key binding; field_1668 is the keyboard. */
    public enum class_307 {
        field_1668
    }
}
