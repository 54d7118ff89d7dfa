/*
 * Checks a typed name before a rename. It rejects a row with NAV permission, then a name that
 * fails the filename check, then a name equal to the current one. The first failure shows a
 * snackbar inside the dialog and returns false.
 */
package com.welsafen.mobile.actions.rename;

import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.commons.file.PermissionLevel;
import com.welsafen.mobile.DialogRename;
import com.welsafen.mobile.R;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.uicomponents.SnackbarUtils;

public final class RenameValidator {

    public boolean validate(FileRow fileData, DialogRename dialogRename) {
        if (PermissionLevel.fromString(fileData.getPermission()) == PermissionLevel.NAV) {
            SnackbarUtils.showMessageInContainer(dialogRename, R.string.no_perm_msg);
            return false;
        }

        String newName = dialogRename.getInputText();

        if (FileNameUtilsKt.isFilenameInvalid(newName)) {
            SnackbarUtils.showMessageInContainer(dialogRename, R.string.name_cannot_contain_characters);
            return false;
        }

        // A case-sensitive comparison, so "Doc.txt" renamed to "doc.txt" passes.
        if (newName.equals(fileData.getName())) {
            SnackbarUtils.showMessageInContainer(dialogRename, R.string.enter_new_name);
            return false;
        }
        return true;
    }
}
