package com.welsafen.autocad;

/**
 * Stand-in: the first commit imports this holder of color ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class ColorRes {
    private ColorRes() {}

    public static final int white_1 = R.color.white_1;
}
