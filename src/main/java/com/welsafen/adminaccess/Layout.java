package com.welsafen.adminaccess;

/**
 * Stand-in: the first commit imports this holder of layout ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class Layout {
    private Layout() {}

    public static final int fragment_choose       = R.layout.fragment_choose;
    public static final int fragment_user_profile = R.layout.fragment_user_profile;
}
