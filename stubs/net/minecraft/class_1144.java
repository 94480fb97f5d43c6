// Stand-in for the game's sound manager; not the real game: there is no audio device here, so it prints.
package net.minecraft;

import java.util.Locale;

/** Plays sounds by printing them. */
public class class_1144 {
    public void method_4873(class_1109 sound) {
        System.out.println(String.format(Locale.ROOT, "sound %s pitch %.2f volume %.2f",
            sound.event().id(), sound.pitch(), sound.volume()));
    }
}
