package dev.mirara.zoomplus.core;

/** How zoom is triggered by the zoom keybind. */
public enum ZMode {
    /**
     * HOLD stops zoom on key release.
     */
    HOLD,   // zoom while held
    /**
     * TOGGLE ignores release.
     */
    TOGGLE  // press once to zoom, press again to exit
}
