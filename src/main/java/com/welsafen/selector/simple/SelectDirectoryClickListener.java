/*
 * Handles the two buttons of SelectDirectoryFragment: index 0 calls onCancelClick and any other
 * index calls onSelectClick.
 */
package com.welsafen.selector.simple;

import android.view.View;

public final class SelectDirectoryClickListener implements View.OnClickListener {
    public final int index;
    public final SelectDirectoryFragment fragment;

    public SelectDirectoryClickListener(SelectDirectoryFragment selectDirectoryFragment, int index) {
        this.index = index;
        this.fragment = selectDirectoryFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Calls instance methods on the typed fragment field directly, so no cast is needed.
        switch (this.index) {
            case 0:
                this.fragment.onCancelClick();
                return;
            default:
                this.fragment.onSelectClick();
                return;
        }
    }
}
