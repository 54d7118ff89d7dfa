package com.welsafen.notifications;

/**
 * Stand-in: the first commit imports this holder of layout ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class LayoutResourceIds {
    private LayoutResourceIds() {}

    public static final int fragment_notifications_menu = R.layout.fragment_notifications_menu;
}
