// Stand-in for the game's sound events; not the real game.
package net.minecraft;

/** Sound events: only the button click. */
public final class class_3417 {
    public static final Entry field_15015 = new Entry(new Sound("ui.button.click"));

    private class_3417() {}

    public record Sound(String id) {}

    /** A registered sound; comp_349 is its event. */
    public record Entry(Sound comp_349) {}
}
