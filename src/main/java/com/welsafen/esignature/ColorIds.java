package com.welsafen.esignature;

/**
 * Stand-in: the first commit imports this holder of color ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class ColorIds {
    private ColorIds() {}

    public static final int m3_onSurface = R.color.m3_onSurface;
    public static final int m3_outline   = R.color.m3_outline;
    public static final int red_1        = R.color.red_1;
}
