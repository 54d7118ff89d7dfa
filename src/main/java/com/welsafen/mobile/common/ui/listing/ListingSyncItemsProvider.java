package com.welsafen.mobile.common.ui.listing;

import com.welsafen.mobile.actionpanel.fileactions.SyncItemsProvider;
import com.welsafen.mobile.search.listingview.SearchListingViewFragment;

import java.util.ArrayList;

/**
 * Kind 0 returns the adapter's own sync items; any other kind returns
 * SearchListingViewFragment.copySyncItems for the same adapter.
 */
public final class ListingSyncItemsProvider implements SyncItemsProvider {
    public final FileListingAdapter adapter;
    public final int kind;

    @Override
    public final ArrayList getSyncItems() {
        switch (kind) {
            case 0:
                return this.adapter.getSyncItems();
            default:
                return this.adapter.getSyncItems();
        }
    }

    public ListingSyncItemsProvider(FileListingAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }
}
