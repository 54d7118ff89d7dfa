package com.welsafen.geofencesservice;

/**
 * Stand-in: the first commit imports this holder of color ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class ColorResourceIds {
    private ColorResourceIds() {}

    public static final int m3_brand = R.color.m3_brand;
    public static final int m3_white = R.color.m3_white;
}
