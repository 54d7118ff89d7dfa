package com.welsafen.uicomponents;

/**
 * Stand-in: the first commit imports this holder of view id ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class ViewIds {
    private ViewIds() {}

    public static final int snackbar_action    = R.id.snackbar_action;
    public static final int snackbar_container = R.id.snackbar_container;
    public static final int snackbar_text      = R.id.snackbar_text;
}
