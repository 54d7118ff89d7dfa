/*
 * One click-listener class serves both buttons of the directory fragment, and the index chosen at
 * construction decides which fragment handler runs.
 */
package com.welsafen.autoupload.widget.setup;

import android.view.View;

// Routes button clicks to the fragment, selected by index.
public final class DirectoryClickListener implements View.OnClickListener {
    public final int index;
    public final AutouploadDirectoryFragment fragment;

    public DirectoryClickListener(AutouploadDirectoryFragment autouploadDirectoryFragment, int i) {
        this.index = i;
        this.fragment = autouploadDirectoryFragment;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 means the Done button, and every other value, not just 1, opens the folder
        // picker.
        switch (this.index) {
            case 0:
                AutouploadDirectoryFragment.onDoneButtonClick(this.fragment, view);
                return;
            default:
                AutouploadDirectoryFragment.onSelectFolderButtonClick(this.fragment, view);
                return;
        }
    }
}
