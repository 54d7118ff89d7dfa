package com.welsafen.mobile.docprovider;

import android.content.ComponentCallbacks2;
import android.net.Uri;

import com.welsafen.bookmarks.api.BookmarkRequest.BookmarksRequest;
import com.welsafen.mobile.main.MasterViewPager;
import com.welsafen.mobile.main.MasterViewPagerAdapter;
import com.welsafen.mobile.model.FileRow;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;

// Shared function object; kind selects which owner callback is invoked.
public final class DelegatingFunction implements Function1 {
    public final int kind;
    public final ComponentCallbacks2 owner;
    public final Serializable firstArg;
    public final Comparable secondArg;

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 routes to WelsafenDocProvider and any other kind to MasterViewPager. The casts
        // throw ClassCastException if the owner, the arguments or obj do not match the chosen
        // kind.
        switch (kind) {
            case 0:
                return WelsafenDocProvider.handleBookmarkResult((WelsafenDocProvider) owner, (String) firstArg, (Uri) secondArg, (BookmarksRequest) obj);
            default:
                return MasterViewPager.openFileFromDeeplinkAction((MasterViewPager) owner, (FileRow) firstArg, (Boolean) secondArg, (MasterViewPagerAdapter) obj);
        }
    }

    /**
     * Argument order differs from field order: the owner comes first, then both arguments, and the
     * kind comes last.
     */
    public DelegatingFunction(ComponentCallbacks2 componentCallbacks2, Serializable serializable, Comparable comparable, int i) {
        this.kind = i;
        this.owner = componentCallbacks2;
        this.firstArg = serializable;
        this.secondArg = comparable;
    }
}
