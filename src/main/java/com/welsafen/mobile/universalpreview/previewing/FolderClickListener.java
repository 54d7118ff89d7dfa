/*
 * Sends a view click to one of two static handlers on UniversalPreviewFoldersFragment. The choice
 * index, fixed when the listener is built, picks the handler, so one listener class serves both
 * buttons.
 */
package com.welsafen.mobile.universalpreview.previewing;

import android.view.View;

public final class FolderClickListener implements View.OnClickListener {
    public final int choice;
    public final UniversalPreviewFoldersFragment fragment;

    public FolderClickListener(UniversalPreviewFoldersFragment fragment, int choice) {
        this.choice = choice;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int i = choice;
        UniversalPreviewFoldersFragment fragment = this.fragment;
        // Choice 0 goes to the back handler. Every other value, not only 1, goes to the chevron
        // handler.
        switch (i) {
            case 0:
                UniversalPreviewFoldersFragment.onDirBackClick(fragment, view);
                return;
            default:
                UniversalPreviewFoldersFragment.onChevronClick(fragment, view);
                return;
        }
    }
}
