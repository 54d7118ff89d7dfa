/*
 * Routes clicks on suggestion rows back into SuggestionsAdapter: action 0 calls
 * bindMenuClick$lambda$7, 1 calls bindMoreMenuClick$lambda$9, and every other code calls
 * invokeRetryClick$lambda$11 on the nested RetryClickFactory; each gets the adapter, the item and
 * the view.
 */
package com.welsafen.seltaria.ui.main.suggestions.adapter;

import android.view.View;

public final class SuggestionsAdapterItemClickListener implements View.OnClickListener {
    public final int action;
    public final SuggestionsAdapter adapter;
    public final SuggestionItem viewHolder;

    /**
     * Unlike SuggestionsAdapterClickListener, no position is captured, so these handlers get only
     * the adapter and the SuggestionItem.
     */
    public SuggestionsAdapterItemClickListener(SuggestionsAdapter suggestionsAdapter, SuggestionItem suggestionItem, int i) {
        this.action = i;
        this.adapter = suggestionsAdapter;
        this.viewHolder = suggestionItem;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        SuggestionItem suggestionItem = this.viewHolder;
        SuggestionsAdapter suggestionsAdapter = this.adapter;
        switch (i) {
            case 0:
                SuggestionsAdapter.bindMenuClick$lambda$7(suggestionsAdapter, suggestionItem, view);
                return;
            case 1:
                SuggestionsAdapter.bindMoreMenuClick$lambda$9(suggestionsAdapter, suggestionItem, view);
                return;
            default:
                SuggestionsAdapter.RetryClickFactory.invokeRetryClick$lambda$11(suggestionsAdapter, suggestionItem, view);
                return;
        }
    }
}
