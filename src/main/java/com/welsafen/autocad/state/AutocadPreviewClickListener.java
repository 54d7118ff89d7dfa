/*
 * Maps a view click to AutocadPreviewFragment's pan or orbit handler, chosen by the action code
 * given at construction: 0 means pan, and any other value means orbit.
 */
package com.welsafen.autocad.state;

import android.view.View;

public final class AutocadPreviewClickListener implements View.OnClickListener {
    public final int action;
    public final AutocadPreviewFragment fragment;

    public AutocadPreviewClickListener(AutocadPreviewFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                AutocadPreviewFragment.onPanButtonClick(fragment, view);
                return;
            default:
                AutocadPreviewFragment.onOrbitButtonClick(fragment, view);
                return;
        }
    }
}
