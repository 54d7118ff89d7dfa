/*
 * Contract for listing, checking and switching auto-update for folders, each folder identified by
 * its path string.
 */
package com.welsafen.mobile.autofolderupdate;

import java.util.ArrayList;

public interface AutoFolderUpdateStore {
    ArrayList<String> getAllAutoUpdateFolders();

    boolean isFolderAutoUpdating(String folderPath);

    void setAutoUpdatesForFolder(String folderPath, boolean enable);
}
