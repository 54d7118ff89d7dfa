/*
 * Sends two kinds of callbacks for one SearchActivity to its static handlers. An Rx error callback
 * passes its argument on as a Throwable, and fragment results are passed on with their request key
 * and bundle.
 */
package com.welsafen.mobile.search;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import rx.functions.Action1;

public final class SearchActivityCallbacks implements Action1, FragmentResultListener {

    public final SearchActivity activity;

    public SearchActivityCallbacks(SearchActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void call(Object th) {
        // The cast throws ClassCastException if anything other than a Throwable is emitted.
        SearchActivity.onSearchHistoryLoadError(this.activity, (Throwable) th);
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        SearchActivity.onFilterResult(this.activity, str, bundle);
    }
}
