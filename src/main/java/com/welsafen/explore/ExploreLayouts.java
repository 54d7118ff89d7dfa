package com.welsafen.explore;

/**
 * Stand-in: the first commit imports this holder of layout ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class ExploreLayouts {
    private ExploreLayouts() {}

    public static final int activity_explore = R.layout.activity_explore;
    public static final int fragment_explore = R.layout.fragment_explore;
}
