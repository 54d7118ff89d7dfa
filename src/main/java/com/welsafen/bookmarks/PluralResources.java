package com.welsafen.bookmarks;

/**
 * Stand-in: the first commit imports this holder of plurals ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class PluralResources {
    private PluralResources() {}

    public static final int add_bookmarks_successful    = R.plurals.add_bookmarks_successful;
    public static final int remove_bookmarks_successful = R.plurals.remove_bookmarks_successful;
}
