/*
 * SyncItemsProvider whose getSyncItems() returns a new, empty raw ArrayList on every call,
 * whatever kind value it was built with.
 */
package com.welsafen.mobile.dependencies.module;

import java.util.ArrayList;

import com.welsafen.mobile.actionpanel.fileactions.SyncItemsProvider;

public final class SyncItemsListProvider implements SyncItemsProvider {

    public final int kind;

    public SyncItemsListProvider(int kind) {
        this.kind = kind;
    }


    @Override
    public final ArrayList getSyncItems() {
        switch (this.kind) {
            case 0:
                return new ArrayList();
            default:
                return new ArrayList();
        }
    }
}
