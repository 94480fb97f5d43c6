/*
 * Holds the zoom state: whether zoom is active, the chosen level, and a ZoomAnim that moves the
 * FOV divisor between 1.0 and that level. Keys feeds keyDown, keyUp, resetLevel and the tick, and
 * the scroll mixin calls scroll. The mixins read isActive and divisor. start and stop only
 * retarget the animation, while tick re-reads speed and easing from the config every time, so
 * config edits apply on the next tick.
 */
package dev.mirara.zoomplus.core;

/**
 * The single runtime source of truth. Owns zoom state + animation.
 * Read by the FOV, scroll, sensitivity and HUD mixins.
 */
public final class Zoom {
    private static final Zoom INSTANCE = new Zoom();

    public static Zoom get() { return INSTANCE; }

    private final ZoomAnim anim = new ZoomAnim(1.0);

    private boolean active = false;
    /**
     * Stays true from stop until the animation reaches 1.0, so only zooming out gets the faster
     * return speed.
     */
    private boolean returning = false;
    private double level;

    private long lastPressMs = -1L;

    private Zoom() {
        Cfg cfg = CfgMgr.get();
        // Read once, from whatever config CfgMgr holds when this class first initialises.
        this.level = cfg.rememberZoom && cfg.lastZoom != null ? cfg.lastZoom : cfg.defaultZoom;
        anim.snap(1.0);
    }

    // ---- Input ----

    public void keyDown() {
        Cfg cfg = CfgMgr.get();
        long now = System.currentTimeMillis();
        // Checked before lastPressMs is updated, so the first press ever can't qualify; with a 300
        // ms window, presses 250 ms apart start at maxZoom.
        boolean doubleTap = cfg.doubleTapMax
            && lastPressMs >= 0 && (now - lastPressMs) <= cfg.doubleTapWindowMs;
        lastPressMs = now;

        // In TOGGLE mode, a press while active always stops, even when it is a double tap.
        if (cfg.zoomMode == ZMode.TOGGLE && active) {
            stop();
            return;
        }
        double start;
        if (doubleTap) start = cfg.maxZoom;
        else if (cfg.rememberZoom) start = level;
        else start = cfg.defaultZoom;
        start(start);
    }

    public void keyUp() {
        if (CfgMgr.get().zoomMode == ZMode.HOLD) stop();
    }

    public void resetLevel() {
        Cfg cfg = CfgMgr.get();
        level = cfg.defaultZoom;
        if (active) anim.target(level);
    }

    /** Adjust level by wheel while active. amount = +1 / -1 style ticks. */
    public void scroll(double amount) {
        if (!active) return;
        Cfg cfg = CfgMgr.get();
        double step = cfg.scrollStep * (cfg.invertScroll ? -1 : 1);
        if (cfg.precisionMode) step *= 0.35;
        // With scrollStep 1 and precisionMode on, one tick moves the level by 0.35, e.g. 3 to
        // 3.35, which is stored as lastZoom 3 in the in-memory config.
        level = clamp(level + amount * step, cfg.minZoom, cfg.maxZoom);
        anim.target(level);
        if (cfg.rememberZoom) cfg.lastZoom = (int) Math.round(level);
    }

    // ---- Tick ----

    public void tick(double dtSeconds) {
        Cfg cfg = CfgMgr.get();
        // zoomSpeed 12 gives 1.2, so ZoomAnim progress rises 0.06 per 0.05 s tick and zooming in
        // takes about 17 ticks; returning uses 4.8, about 5 ticks; with smoothCam off, 1000
        // finishes in one tick.
        double base = cfg.smoothCam ? cfg.zoomSpeed / 10.0 : 1000.0;
        double speed = returning ? base * RETURN_SPEED_MULTIPLIER : base;
        if (cfg.cinematic) speed *= 0.5;
        anim.speed(speed);
        anim.ease(cfg.easeType);
        anim.eased(cfg.smoothEase || cfg.cinematic);

        anim.tick(dtSeconds);

        if (returning && !anim.animating()) returning = false;
    }

    // ---- Accessors ----

    public boolean isActive() { return active; }

    public boolean isAnimating() { return anim.animating(); }

    /** Interpolated zoom divisor for FOV mixin. 1.0 = no zoom. */
    public double divisor(float partialTick) {
        // Exactly 1.0 once the return has finished; during the return it still yields the
        // interpolated value.
        if (!active && !anim.animating()) return 1.0;
        return anim.value(partialTick);
    }

    // ---- Internals ----

    private void start(double startLevel) {
        Cfg cfg = CfgMgr.get();
        active = true;
        returning = false;
        level = clamp(startLevel, cfg.minZoom, cfg.maxZoom);

        double base = cfg.smoothCam ? cfg.zoomSpeed / 10.0 : 1000.0;
        if (cfg.cinematic) base *= 0.5;
        anim.speed(base);
        anim.ease(cfg.easeType);
        anim.eased(cfg.smoothEase || cfg.cinematic);
        anim.target(level);
        Snd.toggle();
    }

    private void stop() {
        active = false;
        returning = true;
        anim.target(1.0);
        Cfg cfg = CfgMgr.get();
        if (cfg.rememberZoom) cfg.lastZoom = (int) Math.round(level);
        Snd.toggle();
    }

    private static double clamp(double v, double lo, double hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    /** Multiplier on the return-to-1.0 speed. */
    private static final double RETURN_SPEED_MULTIPLIER = 4.0;
}
