package dev.mirara.zoomplus.core;

/**
 * Easing curves for the zoom animation: each maps progress 0..1 to eased progress 0..1.
 */
public enum Ease {
    LINEAR {
        @Override
        public double at(double t) {
            return t;
        }
    },
    /**
     * Ease-out cubic: fast at the start, slowing into the target.
     */
    OUT {
        @Override
        public double at(double t) {
            // At t = 0.5 this gives 1 - 0.125 = 0.875, so most of the change comes early.
            return 1 - Math.pow(1 - t, 3);
        }
    };

    public abstract double at(double t);
}
