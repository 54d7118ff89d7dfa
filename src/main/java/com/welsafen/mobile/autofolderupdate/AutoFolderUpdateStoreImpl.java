/*
 * Implements the store by passing every call to the directory database helper from WelsafenAppObj.
 * The helper is looked up again on every call, so this class holds no state and any instance
 * behaves the same.
 */
package com.welsafen.mobile.autofolderupdate;

import com.welsafen.mobile.WelsafenAppObj;

import java.util.ArrayList;

public final class AutoFolderUpdateStoreImpl implements AutoFolderUpdateStore {
    @Override
    public ArrayList<String> getAllAutoUpdateFolders() {
        return WelsafenAppObj.getDirDbHelper().getAllAutoUpdateFolders();
    }

    @Override
    public boolean isFolderAutoUpdating(String path) {
        return WelsafenAppObj.getDirDbHelper().getAutoUpdatesForFolder(path);
    }

    @Override
    public void setAutoUpdatesForFolder(String path, boolean enabled) {
        WelsafenAppObj.getDirDbHelper().setAutoUpdatesForFolder(path, enabled);
    }
}
