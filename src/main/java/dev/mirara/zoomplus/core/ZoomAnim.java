package dev.mirara.zoomplus.core;

/**
 * Smooth zoom interpolation.
 */
public final class ZoomAnim {
    private double from, current, target;
    private double progress = 1.0;
    private double speed = 10.0;
    private Ease ease = Ease.LINEAR;
    private boolean eased = true;

    // Two-sample history for render-time interpolation between ticks.
    private double tickPrev, tickNow;

    public ZoomAnim(double initial) {
        this.from = this.current = this.target = initial;
        this.tickPrev = this.tickNow = initial;
    }

    /**
     * Floored so progress always advances and animating() eventually turns false.
     */
    public void speed(double v) { this.speed = Math.max(0.01, v); }
    public void ease(Ease e) { this.ease = e; }
    public void eased(boolean on) { this.eased = on; }

    /** Smoothly retarget. Restarts progress from current value. */
    public void target(double t) {
        // Retargeting to the current target keeps progress, so repeated calls do not restart the
        // ease.
        if (Double.compare(t, target) == 0) return;
        // Starting from current rather than from keeps motion continuous when retargeted mid-way.
        from = current;
        target = t;
        progress = 0.0;
    }

    /** Instantly jump to a value (no animation). */
    public void snap(double v) {
        from = current = target = v;
        progress = 1.0;
        tickPrev = tickNow = v;
    }

    /** Advance the animation by one logic tick (0.05s). */
    public void tick(double dtSeconds) {
        // Shifted before advancing so value() lerps between the last two tick results.
        tickPrev = tickNow;
        if (progress < 1.0) {
            progress = Math.min(1.0, progress + dtSeconds * speed);
            double t = eased ? ease.at(progress) : progress;
            current = from + (target - from) * t;
        } else {
            current = target;
        }
        tickNow = current;
    }

    public boolean animating() { return progress < 1.0; }
    public double target() { return target; }

    /** Render-time value, lerped between the two ticks for buttery motion. */
    public double value(float partialTick) {
        // partialTick 0.5 between samples 1.0 and 3.0 gives 2.0.
        return tickPrev + (tickNow - tickPrev) * partialTick;
    }
}
