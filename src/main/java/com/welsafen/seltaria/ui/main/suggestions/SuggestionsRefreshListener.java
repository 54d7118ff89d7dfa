/*
 * Lets one object serve SuggestionsFragment both as a swipe-to-refresh listener and as an activity
 * result callback, with no action code: a refresh always calls handleForceRefresh$lambda$1, and a
 * result is cast to Map and passed to onPermissionResult$lambda$0.
 */
package com.welsafen.seltaria.ui.main.suggestions;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Map;

public final class SuggestionsRefreshListener implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {
    public final SuggestionsFragment fragment;

    public SuggestionsRefreshListener(SuggestionsFragment suggestionsFragment) {
        this.fragment = suggestionsFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        SuggestionsFragment.onPermissionResult$lambda$0(this.fragment, (Map) obj);
    }

    @Override
    public final void onRefresh() {
        SuggestionsFragment.handleForceRefresh$lambda$1(this.fragment);
    }
}
