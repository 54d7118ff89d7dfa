package com.welsafen.uicomponents;

/**
 * Stand-in: the first commit imports this holder of attribute ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class AttrRes {
    private AttrRes() {}

    public static final int filterButtonStyle = R.attr.filterButtonStyle;
    public static final int state_lifted      = R.attr.state_lifted;
}
