// Stand-in for the game's text component; not the real game.
package net.minecraft;

/** A plain text. */
public record class_2561(String string) {
    public static class_2561 method_43470(String string) {
        return new class_2561(string);
    }
}
