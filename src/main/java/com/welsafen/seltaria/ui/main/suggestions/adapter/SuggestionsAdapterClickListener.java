/*
 * Carries an adapter position, a SuggestionItem and the SuggestionsAdapter into a click, then
 * calls bindReviewClick$lambda$2 for action 0 or bindUploadClick$lambda$4 for any other action,
 * passing all three values plus the view.
 */
package com.welsafen.seltaria.ui.main.suggestions.adapter;

import android.view.View;

public final class SuggestionsAdapterClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Fixed when the listener is built, so handlers receive the position at bind time, not at
     * click time.
     */
    public final int position;
    public final SuggestionItem viewHolder;
    public final SuggestionsAdapter adapter;

    /**
     * The first int is the position and the last is the action code; swapping them would send the
     * click to the wrong handler with the wrong position.
     */
    public SuggestionsAdapterClickListener(int i, SuggestionItem suggestionItem, SuggestionsAdapter suggestionsAdapter, int i2) {
        this.action = i2;
        this.position = i;
        this.viewHolder = suggestionItem;
        this.adapter = suggestionsAdapter;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        int i2 = this.position;
        SuggestionsAdapter suggestionsAdapter = this.adapter;
        SuggestionItem suggestionItem = this.viewHolder;
        switch (i) {
            case 0:
                SuggestionsAdapter.bindReviewClick$lambda$2(i2, suggestionItem, suggestionsAdapter, view);
                return;
            default:
                SuggestionsAdapter.bindUploadClick$lambda$4(i2, suggestionItem, suggestionsAdapter, view);
                return;
        }
    }
}
