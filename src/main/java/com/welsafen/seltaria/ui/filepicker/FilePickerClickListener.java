/*
 * Forwards clicks to one of five static handlers on FilePickerFragment, chosen by the action code
 * given to the constructor, so one listener class serves several buttons; the fragment and the
 * clicked view are passed through unchanged.
 */
package com.welsafen.seltaria.ui.filepicker;

import android.view.View;

public final class FilePickerClickListener implements View.OnClickListener {
    public final int action;
    public final FilePickerFragment fragment;

    public FilePickerClickListener(FilePickerFragment filePickerFragment, int i) {
        this.action = i;
        this.fragment = filePickerFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        FilePickerFragment filePickerFragment = this.fragment;
        // Codes 0 to 3 map one-to-one to the first four handlers; every other value, for example 4
        // or 10, reaches onUploadClicked$lambda$10.
        switch (i) {
            case 0:
                FilePickerFragment.onRequestPermissionClicked$lambda$6(filePickerFragment, view);
                return;
            case 1:
                FilePickerFragment.onOpenNavigationClicked$lambda$7(filePickerFragment, view);
                return;
            case 2:
                FilePickerFragment.onBackClicked$lambda$8(filePickerFragment, view);
                return;
            case 3:
                FilePickerFragment.onChangeLocationClicked$lambda$9(filePickerFragment, view);
                return;
            default:
                FilePickerFragment.onUploadClicked$lambda$10(filePickerFragment, view);
                return;
        }
    }
}
