/*
 * Gathers the color resource ids used by the shared UI components into one final class, so callers
 * write ColorRes.name instead of reaching into R.color. Each value is an id that must be resolved
 * against a Context or Resources, for instance through ContextCompat.getColor, before it is a
 * usable color. The class holds no state beyond these ids, which are fixed when it is loaded.
 */
package com.welsafen.uicomponents;

/**
 * Stand-in: the first commit imports this holder of color ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class ColorRes {
    /**
     * The private constructor keeps the class from being instantiated; it is used only through its
     * static fields.
     */
    private ColorRes() {}

    /**
     * Each field copies its R entry by name, so renaming or removing a color resource fails
     * compilation here rather than at the callers.
     */
    public static final int black_1                            = R.color.black_1;
    /**
     * The chip colors come in pairs by name, a plain entry and a matching Background entry, for
     * blue, green, grey, red and yellow. Add or remove both halves of a pair together.
     */
    public static final int chipBlue                           = R.color.chipBlue;
    public static final int chipBlueBackground                 = R.color.chipBlueBackground;
    public static final int chipGreen                          = R.color.chipGreen;
    public static final int chipGreenBackground                = R.color.chipGreenBackground;
    public static final int chipGrey                           = R.color.chipGrey;
    public static final int chipGreyBackground                 = R.color.chipGreyBackground;
    public static final int chipRed                            = R.color.chipRed;
    public static final int chipRedBackground                  = R.color.chipRedBackground;
    public static final int chipYellow                         = R.color.chipYellow;
    public static final int chipYellowBackground               = R.color.chipYellowBackground;
    public static final int colorAccent                        = R.color.colorAccent;
    public static final int colorAccentSecondary               = R.color.colorAccentSecondary;
    public static final int colorBackground                    = R.color.colorBackground;
    public static final int colorCardBackground                = R.color.colorCardBackground;
    public static final int colorSurface                       = R.color.colorSurface;
    /**
     * The m3_-prefixed entries sit beside unprefixed ones such as colorSurface. m3_surface and
     * colorSurface are two distinct ids, so swapping one for the other changes which resource gets
     * resolved.
     */
    public static final int m3_outlineVariant                  = R.color.m3_outlineVariant;
    public static final int m3_primary                         = R.color.m3_primary;
    public static final int m3_surface                         = R.color.m3_surface;
    public static final int m3_surfaceContainerLowest          = R.color.m3_surfaceContainerLowest;
    public static final int m3_textSecondary                   = R.color.m3_textSecondary;
    public static final int m3_white                           = R.color.m3_white;
    public static final int mimeColorBlue                      = R.color.mimeColorBlue;
    public static final int mimeColorGreen                     = R.color.mimeColorGreen;
    public static final int mimeColorGrey                      = R.color.mimeColorGrey;
    public static final int mimeColorLightGreen                = R.color.mimeColorLightGreen;
    public static final int mimeColorOrange                    = R.color.mimeColorOrange;
    public static final int mimeColorPurple                    = R.color.mimeColorPurple;
    public static final int mimeColorRed                       = R.color.mimeColorRed;
    public static final int mimeColorTeal                      = R.color.mimeColorTeal;
    public static final int mimeColorYellow                    = R.color.mimeColorYellow;
    /**
     * The three notification entries are separate ids. A caller that switches between the read and
     * unread avatar backgrounds picks one of these two fields.
     */
    public static final int notificationReadAvatarBackground   = R.color.notificationReadAvatarBackground;
    public static final int notificationUnreadAvatarBackground = R.color.notificationUnreadAvatarBackground;
    public static final int notificationUnreadBackground       = R.color.notificationUnreadBackground;
    public static final int textColorPrimary                   = R.color.textColorPrimary;
    public static final int textColorSecondary                 = R.color.textColorSecondary;
    public static final int text_color_error                   = R.color.text_color_error;
    /**
     * Like the rest, transparent is a resource id and not a color int, so it cannot stand in for
     * Color.TRANSPARENT until it is resolved.
     */
    public static final int transparent                        = R.color.transparent;
}
