// Stand-in for the game's positioned sound instance; not the real game.
package net.minecraft;

/** A sound to play, with its pitch and volume. */
public record class_1109(class_3417.Sound event, float pitch, float volume) {
    public static class_1109 method_4757(class_3417.Sound event, float pitch, float volume) {
        return new class_1109(event, pitch, volume);
    }
}
