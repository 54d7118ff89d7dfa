/*
 * Lets a RecentsFragment act as an Rx Action1 and as an action-listener provider: call casts its
 * argument to a RecentsResult and hands it to the fragment's static handler, and find returns the
 * fragment's selection listener.
 */
package com.welsafen.mobile.common.ui.listing;

import com.welsafen.mobile.actionpanel.selection.SelectionListener;
import com.welsafen.mobile.actionpanel.view.OnActionSelectedListenerProvider;
import com.welsafen.mobile.api.services.RecentsService;

import rx.functions.Action1;

public final class RecentsFragmentCallbacks implements Action1, OnActionSelectedListenerProvider {
    public final RecentsFragment fragment;

    public RecentsFragmentCallbacks(RecentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(Object obj) {
        RecentsFragment.handleRecentsResult(this.fragment, (RecentsService.RecentsResult) obj);
    }

    @Override
    public final SelectionListener find() {
        return RecentsFragment.getSelectionListener(this.fragment);
    }
}
