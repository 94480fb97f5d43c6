// Stand-in for the game's button widget; not the real game.
package net.minecraft;

/** A button that runs its action when pressed. */
public class class_4185 extends Widget {
    private final PressAction onPress;

    private class_4185(int x, int y, int width, int height, class_2561 label, PressAction onPress) {
        super(x, y, width, height, label);
        this.onPress = onPress;
    }

    public static Builder method_46430(class_2561 label, PressAction onPress) {
        return new Builder(label, onPress);
    }

    /** A click on the button. */
    public void press() {
        onPress.onPress(this);
    }

    @FunctionalInterface
    public interface PressAction {
        void onPress(class_4185 button);
    }

    public static final class Builder {
        private final class_2561 label;
        private final PressAction onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        private Builder(class_2561 label, PressAction onPress) {
            this.label = label;
            this.onPress = onPress;
        }

        /** Position and size. */
        public Builder method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * This stub's build passes only label, action, position and size, unlike the game's
         * builder, which can also carry a tooltip and narration.
         */
        public class_4185 method_46431() {
            return new class_4185(x, y, width, height, label, onPress);
        }
    }
}
