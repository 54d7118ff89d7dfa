/*
 * Dispatches clicks from SuggestionsFragment's buttons to the fragment's static handlers, with an
 * integer action chosen at construction selecting among six targets; the fragment and the clicked
 * view are forwarded as they are.
 */
package com.welsafen.seltaria.ui.main.suggestions;

import android.view.View;

public final class SuggestionsClickListener implements View.OnClickListener {
    public final int action;
    public final SuggestionsFragment fragment;

    public SuggestionsClickListener(SuggestionsFragment suggestionsFragment, int i) {
        this.action = i;
        this.fragment = suggestionsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        SuggestionsFragment suggestionsFragment = this.fragment;
        // The codes run 0 to 4 plus a catch-all and do not follow the handler suffixes: code 4
        // runs onUploadAllClick$lambda$10, and 5 or any other unmatched value runs
        // onAllowPermissionClick$lambda$11.
        switch (i) {
            case 0:
                SuggestionsFragment.onOpenSettingsClick$lambda$3(suggestionsFragment, view);
                return;
            case 1:
                SuggestionsFragment.onFindOutMoreClick$lambda$4(suggestionsFragment, view);
                return;
            case 2:
                SuggestionsFragment.onFindOutMoreOnboardingClick$lambda$5(suggestionsFragment, view);
                return;
            case 3:
                SuggestionsFragment.onDismissOnboardingClick$lambda$6(suggestionsFragment, view);
                return;
            case 4:
                SuggestionsFragment.onUploadAllClick$lambda$10(suggestionsFragment, view);
                return;
            default:
                SuggestionsFragment.onAllowPermissionClick$lambda$11(suggestionsFragment, view);
                return;
        }
    }
}
