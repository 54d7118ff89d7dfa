package com.welsafen.settings;

/**
 * Stand-in: the first commit imports this holder of layout ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class LayoutRes {
    private LayoutRes() {}

    public static final int fragment_settings = R.layout.fragment_settings;
}
