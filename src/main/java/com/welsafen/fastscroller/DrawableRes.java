package com.welsafen.fastscroller;

/**
 * Stand-in: the first commit imports this holder of drawable ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class DrawableRes {
    private DrawableRes() {}

    public static final int scroller_popup_bg = R.drawable.scroller_popup_bg;
}
