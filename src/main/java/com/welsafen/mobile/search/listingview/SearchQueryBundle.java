/*
 * Stores a search query as a Serializable under one fixed key in a Bundle, so fragment arguments
 * can carry it; unwrapFrom returns null when nothing is stored under that key.
 */
package com.welsafen.mobile.search.listingview;

import android.os.Bundle;

import com.welsafen.mobile.search.SearchQueryLegacy;

public final class SearchQueryBundle {
    private static final String TAG = "com.welsafen.mobile.search.filter.SearchListingViewFragmentWrapper";

    private SearchQueryBundle() {
        // util
    }

    public static void wrapInto(Bundle bundle, SearchQueryLegacy searchQuery) {
        bundle.putSerializable(TAG, searchQuery);
    }

    public static SearchQueryLegacy unwrapFrom(Bundle bundle) {
        return (SearchQueryLegacy) bundle.getSerializable(TAG);
    }
}
