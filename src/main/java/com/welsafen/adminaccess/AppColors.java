package com.welsafen.adminaccess;

/**
 * Stand-in: the first commit imports this holder of color ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class AppColors {
    private AppColors() {}

    public static final int m3_surface             = R.color.m3_surface;
    public static final int m3_surfaceContainerLow = R.color.m3_surfaceContainerLow;
}
