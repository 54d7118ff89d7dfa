package com.welsafen.bookmarks;

/**
 * Stand-in: the first commit imports this holder of layout ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class BookmarkLayouts {
    private BookmarkLayouts() {}

    public static final int bookmark_row_layout                     = R.layout.bookmark_row_layout;
    public static final int dialog_bookmarks_remove_additional_view = R.layout.dialog_bookmarks_remove_additional_view;
    public static final int fragment_bookmarks                      = R.layout.fragment_bookmarks;
}
