package com.welsafen.mobile.common.ui.listing;

import com.welsafen.mobile.actionpanel.fileactions.SyncItemsProvider;

import java.util.ArrayList;

/**
 * Returns the adapter's own sync items, whatever the kind (the search listing's kind reads the
 * same adapter).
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
