/*
 * Decides whether a row may be selected, rejecting rows whose permission level is NAV. The two
 * validate overloads share canSelect and show a permission snackbar on failure. They differ only
 * in where the snackbar appears: on a View or inside a Fragment container.
 */
package com.welsafen.mobile.common.ui.listing;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.welsafen.commons.file.PermissionLevel;
import com.welsafen.mobile.R;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.uicomponents.SnackbarUtils;

public final class FileRowPermissions {
    public static boolean validate(FileRow fileRow, View view) {
        boolean valid = canSelect(fileRow);
        if (!valid) {
            SnackbarUtils.showMessage(view, R.string.you_don_t_have_permission);
        }
        return valid;
    }

    public static boolean validate(FileRow fileRow, Fragment container) {
        boolean valid = canSelect(fileRow);
        if (!valid) {
            SnackbarUtils.showMessageInContainer(container, R.string.you_don_t_have_permission);
        }
        return valid;
    }

    public static boolean canSelect(FileRow fileRow) {
        // Every level other than NAV makes the row selectable.
        return PermissionLevel.fromString(fileRow.getPermission()) != PermissionLevel.NAV;
    }
}
