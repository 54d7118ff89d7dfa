package com.welsafen.selector.simple;

import android.view.View;

/**
 * Two buttons share one listener; index picks cancel or select.
 */
public final class SelectDirectoryClickListener implements View.OnClickListener {
    public final int index;
    public final SelectDirectoryFragment fragment;

    public SelectDirectoryClickListener(SelectDirectoryFragment selectDirectoryFragment, int index) {
        this.index = index;
        this.fragment = selectDirectoryFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        SelectDirectoryFragment selectDirectoryFragment = this.fragment;
        // Only 0 cancels; any other index selects, so an unexpected value triggers select instead
        // of failing.
        switch (i) {
            case 0:
                selectDirectoryFragment.onCancelClick();
                return;
            default:
                selectDirectoryFragment.onSelectClick();
                return;
        }
    }
}
