/*
 * Holds the SyncItemsProvider that Dagger injects, either one passed in or a default.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.actionpanel.fileactions.SyncItemsProvider;

import dagger.Module;

@Module
public final class SyncItemsModule {
    private final SyncItemsProvider syncItemsProvider;

    public SyncItemsModule() {
        // The default SyncItemsListProvider with kind 0 returns an empty list on every call.
        this.syncItemsProvider = new SyncItemsListProvider(0);
    }

    public SyncItemsModule(SyncItemsProvider syncItemsProvider) {
        this.syncItemsProvider = syncItemsProvider;
    }

    public SyncItemsProvider syncItemsProvider() {
        return syncItemsProvider;
    }
}
