package dev.mirara.zoomplus.core;

/**
 * Single flat config model.
 */
public class Cfg {
    // ---- Zoom ----
    public int minZoom = 2;
    public int maxZoom = 20;
    public int defaultZoom = 3;
    public boolean rememberZoom = false;
    /**
     * The level the last zoom ended at while rememberZoom is on, null until then; the first zoom
     * after a start begins there. Kept apart so that reset still goes to defaultZoom.
     */
    public Integer lastZoom;
    public ZMode zoomMode = ZMode.HOLD;

    public boolean doubleTapMax = true;
    /**
     * Max gap in milliseconds between two zoom-key presses that counts as a double tap, which
     * starts at maxZoom.
     */
    public int doubleTapWindowMs = 300;

    // ---- Motion ----
    public boolean cinematic = false;
    public boolean precisionMode = false;
    /**
     * Divided by 10 to give the animation rate; 12.0 becomes 1.2 progress per second.
     */
    public double zoomSpeed = 12.0;
    public double animSpeed = 10.0;
    public boolean smoothCam = true;
    public boolean smoothEase = true;
    public Ease easeType = Ease.OUT;

    // ---- Scroll ----
    public double scrollStep = 1.0;
    public boolean invertScroll = false;
    public boolean scrollAccel = true;
    public boolean shiftPrecisionScroll = true;
    public boolean middleClickReset = true;

    // ---- Sensitivity ---- (compensate feel while zoomed)
    public double sensScale = 100.0; // percent

    // ---- Render ----
    public boolean noBob = true;
    public boolean noShake = true;
    public boolean firstPerson = true;
    public boolean thirdPerson = true;
    public boolean hideHand = false;
    public boolean hideHud = false;
    public boolean overlay = true;
    public boolean showIndicator = true;
    public boolean crosshairScale = true;
    public boolean hudScale = false;

    // ---- Sound ----
    public boolean sound = false;
    /**
     * Percent; divided by 100 to give the sound volume.
     */
    public double soundVolume = 50.0;
}
