/*
 * One listener class serves four filter buttons of a SearchActivity. Each instance is built with
 * an action index and hands the clicked view, together with its activity, to the matching static
 * filter handler.
 */
package com.welsafen.mobile.search;

import android.view.View;

// Click listener whose target filter handler is chosen by the action index.
public final class SearchActivityClickListener implements View.OnClickListener {

    public final int action;
    public final SearchActivity activity;

    public SearchActivityClickListener(SearchActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                SearchActivity.onLocationFilterClicked(this.activity, view);
                return;
            case 1:
                SearchActivity.onFileTypeFilterClicked(this.activity, view);
                return;
            case 2:
                SearchActivity.onUpdatedFilterClicked(this.activity, view);
                return;
            case 3:
            // Every index other than 0, 1 or 2, including negative ones, reaches the uploaded-by
            // handler, so an index out of range runs that handler and never throws.
            default:
                SearchActivity.onUploadedByFilterClicked(this.activity, view);
                return;
        }
    }
}
