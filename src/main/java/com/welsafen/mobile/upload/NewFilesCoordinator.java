/*
 * Passes flags between the upload screen and its caller through result Intents.
 * deleteThisIfCancelledIntent and modifiedNames build the result data. handleUploadResult reads
 * that data when the upload screen returns, shows a conflict message or deletes a leftover local
 * file.
 */
package com.welsafen.mobile.upload;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welsafen.mobile.R;
import com.welsafen.uicomponents.SnackbarUtils;

import java.io.File;

public final class NewFilesCoordinator {
    private static final String DELETE_THIS_IF_CANCELLED = "com.welsafen.mobile.upload.NewFilesCoordinator.DELETE_THIS_IF_CANCELLED";
    private static final String MODIFIED_NAMES = "com.welsafen.mobile.upload.NewFilesCoordinator.MODIFIED_NAMES";

    public static Intent deleteThisIfCancelledIntent(String path) {
        return new Intent().putExtra(DELETE_THIS_IF_CANCELLED, path);
    }

    /**
     * On OK it shows a message when names were changed because of conflicts. On cancel it deletes
     * the local file whose path is carried in the result, if there is one.
     */
    public static void handleUploadResult(int resultCode, Intent data, View mainViewContainer) {
        if (resultCode == Activity.RESULT_OK) {
            if (data.getBooleanExtra(MODIFIED_NAMES, false)) {
                SnackbarUtils.showMessage(mainViewContainer, R.string.filenames_changed_due_to_conflict_msg);
            }
        } else if (resultCode == Activity.RESULT_CANCELED && data != null) {
            if (data.getStringExtra(DELETE_THIS_IF_CANCELLED) != null) {
                // The boolean returned by File.delete is ignored, so a file that is already gone
                // causes no error.
                new File(data.getStringExtra(DELETE_THIS_IF_CANCELLED)).delete();
            }
        }
    }

    public static Intent modifiedNames(boolean namesChanged) {
        return new Intent().putExtra(MODIFIED_NAMES, namesChanged);
    }
}
