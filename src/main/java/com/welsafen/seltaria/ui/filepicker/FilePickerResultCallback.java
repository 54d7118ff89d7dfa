/*
 * Delivers activity results to FilePickerFragment: action 0 treats the result as a Map and calls
 * onPermissionsResult$lambda$4, and any other action treats it as an ActivityResult and calls
 * onPermissionsResult$lambda$5.
 */
package com.welsafen.seltaria.ui.filepicker;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

public final class FilePickerResultCallback implements ActivityResultCallback {
    public final int action;
    public final FilePickerFragment fragment;

    public FilePickerResultCallback(FilePickerFragment filePickerFragment, int i) {
        this.action = i;
        this.fragment = filePickerFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.action;
        FilePickerFragment filePickerFragment = this.fragment;
        switch (i) {
            case 0:
                // The raw cast lets null through but throws ClassCastException for anything that
                // is not a Map, so the action code must match the kind of launcher this callback
                // is registered with.
                FilePickerFragment.onPermissionsResult$lambda$4(filePickerFragment, (Map) obj);
                return;
            default:
                FilePickerFragment.onPermissionsResult$lambda$5(filePickerFragment, (ActivityResult) obj);
                return;
        }
    }
}
