/*
 * Picks which file on disk to hand out for sharing or text editing. With local encryption on,
 * callers get the decrypted copy: the external one for sharing, the internal one for the text
 * editor. With encryption off, both get the local file for the given version.
 */
package com.welsafen.mobile.openfile;

import android.content.Context;

import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.utils.AppUtils;

import java.io.File;

public final class OpenFileHelper {
    public static File getFileToShare(Context context, String absoluteAccountPath, int localVersion) {
        final UserSettings userSettings = UserSettings.get();
        if (userSettings.getEncryptLocalFiles()) {
            return AppUtils.getExternalDecryptedFile(absoluteAccountPath, context);
        } else {
            return AppUtils.getLocalFile(context, localVersion, absoluteAccountPath);
        }
    }

    public static File getFileForTextEditor(Context context, String absoluteAccountPath, int localVersion) {
        final UserSettings userSettings = UserSettings.get();
        if (userSettings.getEncryptLocalFiles()) {
            return AppUtils.getInternalDecryptedFile(absoluteAccountPath, context);
        } else {
            return AppUtils.getLocalFile(context, localVersion, absoluteAccountPath);
        }
    }

    /**
     * Picker shares always use the picker temp file, whatever the encryption setting.
     */
    public static File getPickerFileToShare(Context context, FileRow row) {
        return AppUtils.getPickerTempFile(row, context);
    }
}
