// Stand-in for the game's text renderer; not the real game: the draw context records text instead.
package net.minecraft;

/** The text renderer that draws go through. */
public class class_327 {
}
