// Stand-in for the game's draw context; not the real game: it records what is drawn instead of drawing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

/** Records texts and fills, in screen coordinates after its matrix. */
public class class_332 {
    /** Width of one character in the stand-in font. */
    private static final int CHAR_WIDTH = 6;

    private final int width;
    private final int height;
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
    /** What was drawn, in order, one line each. */
    public final List<String> drawn = new ArrayList<>();

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() {
        return width;
    }

    public int method_51443() {
        return height;
    }

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    public void method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {
        Vector2f at = matrices.transformPosition(x, y, new Vector2f());
        drawn.add(String.format(Locale.ROOT, "text \"%s\" at %.1f,%.1f", text.string(), at.x, at.y));
    }

    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) {
        // The font is ignored and each character counts 6 wide, so "Done" starts 12 left of the
        // centre; the game measures the text with its font.
        method_51439(font, text, centerX - text.string().length() * CHAR_WIDTH / 2, y, color, true);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        Vector2f a = matrices.transformPosition(x1, y1, new Vector2f());
        Vector2f b = matrices.transformPosition(x2, y2, new Vector2f());
        drawn.add(String.format(Locale.ROOT, "fill %.1f,%.1f to %.1f,%.1f", a.x, a.y, b.x, b.y));
    }
}
