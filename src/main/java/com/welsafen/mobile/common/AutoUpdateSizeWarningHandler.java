/*
 * Callback contract for receiving an auto folder update size warning together with the file items
 * that exceeded the size limit.
 */
package com.welsafen.mobile.common;

import com.welsafen.mobile.FileItem;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateWarningInfo;

import java.util.ArrayList;

/**
 * Handles auto-update size warnings.
 */

public interface AutoUpdateSizeWarningHandler {
    void handleAutoUpdateSizeWarning(AutoFolderUpdateWarningInfo warningInfo,
                                     ArrayList<FileItem> sizeErrorFileItemList);
}
