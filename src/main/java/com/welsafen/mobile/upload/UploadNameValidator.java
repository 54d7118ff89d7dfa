/*
 * Checks an upload file name and returns the string resource id of the first rule it breaks, or 0
 * when the name is acceptable.
 */
package com.welsafen.mobile.upload;

import com.welsafen.mobile.R;
import com.welsafen.mobile.utils.AppUtils;

import java.io.UnsupportedEncodingException;

public final class UploadNameValidator {
    /**
     * The limit is in UTF-8 bytes, not characters: 81 three-byte characters (243 bytes) pass, and
     * 82 (246 bytes) fail.
     */
    private static final int MAX_FOLDER_NAME_BYTES = 245;

    /**
     * A UTF-16 surrogate means a character outside the basic plane, which takes four bytes in
     * UTF-8.
     */
    public static boolean contains4PlusByteUnicodeCharacters(final String name) {
        for (int i = 0; i < name.length(); ++i) {
            if (isSurrogate(name.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    private static boolean exceedsAllowedFileFolderLength(final String name) {
        if (name != null) {
            try {
                return name.getBytes("UTF-8").length > MAX_FOLDER_NAME_BYTES;
            }
            catch (UnsupportedEncodingException ex) {
                AppUtils.logCrashlyticsException(ex);
            }
        }
        // A null name or an encoding failure counts as too long.
        return true;
    }

    private static boolean isSurrogate(final char c) {
        return c >= '\ud800' && c < '\ue000';
    }

    public int validateFilename(final String name) {
        // This check runs first, so the length check never sees null.
        if (name == null || "".equals(name)) {
            return R.string.blank_filename_msg;
        }
        if (exceedsAllowedFileFolderLength(name)) {
            return R.string.too_long_filename_msg;
        }
        if (contains4PlusByteUnicodeCharacters(name)) {
            return R.string.invalid_character;
        }
        if (name.endsWith(".")) {
            return R.string.file_name_period_end_msg;
        }
        return 0;
    }
}
