/*
 * Errors for upload names, each mapped to a string resource by getStringMessage.
 */
package com.welsafen.mobile.upload;

import android.content.Context;

import com.welsafen.mobile.R;

public enum UploadNameError
{
    EMPTY_NAME,
    INVALID_NAME,
    FILE_EXISTS;

    /**
     * Returns 0 when no value matches, including null, so callers must treat 0 as "no message".
     */
    public static int getStringMessage(final UploadNameError uploadNameError, final Context context) {
        if (uploadNameError == UploadNameError.EMPTY_NAME) {
            return R.string.upload_error_empty;
        }
        if (uploadNameError == UploadNameError.INVALID_NAME) {
            return R.string.please_enter_valid_name;
        }
        if (uploadNameError == UploadNameError.FILE_EXISTS) {
            return R.string.upload_error_exists;
        }
        return 0;
    }
}
