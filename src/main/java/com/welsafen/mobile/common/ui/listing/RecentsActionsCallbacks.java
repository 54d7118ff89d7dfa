package com.welsafen.mobile.common.ui.listing;

import com.welsafen.mobile.api.services.RecentsService;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * Serves two Rx callbacks on one starter: call_2 maps a RecentsResult, and call passes the loaded
 * list to updateAdapter.
 */
public final class RecentsActionsCallbacks implements Action1 {
    public final RecentsActionsStarter starter;

    public final Object call_2(Object obj) {
        return this.starter.loadRecentsWithSeparators((RecentsService.RecentsResult) obj);
    }

    public RecentsActionsCallbacks(RecentsActionsStarter starter) {
        this.starter = starter;
    }

    @Override
    public final void call(Object obj) {
        this.starter.updateAdapter((ArrayList) obj);
    }
}
