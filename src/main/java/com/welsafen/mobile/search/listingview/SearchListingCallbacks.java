/*
 * Adapts one search results fragment to three listener interfaces: action-panel listener lookup,
 * row clicks and load-more requests. Each call is forwarded to a public static entry point on
 * SearchListingViewFragment, which then reaches that fragment's private handlers.
 */
package com.welsafen.mobile.search.listingview;

import com.welsafen.mobile.actionpanel.selection.SelectionListener;
import com.welsafen.mobile.actionpanel.view.OnActionSelectedListenerProvider;
import com.welsafen.mobile.listing.DynamicPaginator;
import com.welsafen.mobile.listing.ListingSelection;
import com.welsafen.mobile.model.FileRow;

public final class SearchListingCallbacks implements OnActionSelectedListenerProvider, ListingSelection.FileRowClickListener, DynamicPaginator.LoadMoreCallback {
    /**
     * Holds only this reference and no other state, so onViewCreated can freely create one
     * instance per consumer.
     */
    public final SearchListingViewFragment fragment;

    public SearchListingCallbacks(SearchListingViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final SelectionListener find() {
        return SearchListingViewFragment.findActionsStarterOf(fragment);
    }

    @Override
    public final void loadMore() {
        SearchListingViewFragment.loadMoreOf(fragment);
    }

    @Override
    public final void proceed(FileRow fileRow) {
        SearchListingViewFragment.proceedWithRowOf(fragment, fileRow);
    }
}
