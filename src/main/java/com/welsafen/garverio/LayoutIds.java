package com.welsafen.garverio;

/**
 * Stand-in: the first commit imports this holder of layout ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class LayoutIds {
    private LayoutIds() {}

    public static final int drop_here_item           = R.layout.drop_here_item;
    public static final int fragment_drag_drop_menu  = R.layout.fragment_drag_drop_menu;
    public static final int header_layout            = R.layout.header_layout;
    public static final int placeholder_item         = R.layout.placeholder_item;
    public static final int view_drag_drop_menu_item = R.layout.view_drag_drop_menu_item;
}
