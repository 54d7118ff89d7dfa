package com.pspdfkit.annotations.actions;

/**
 * Flags defining how a rendition will operate.
 */
public enum RenditionFlags {
    /** Rendition will be played automatically, according to settings in the multimedia content.*/
    AUTO_PLAY,
    /** Controls should be enabled when media playback starts.*/
    CONTROLS_ENABLED,
    /** No flags are set.*/
    NO_FLAGS
}
