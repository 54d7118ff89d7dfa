/*
 * An instance wrapper that looks up a file row by absolute path through the shared directory
 * database helper.
 */
package com.welsafen.mobile.openfile;

import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.model.FileRow;

public final class FileRowLookup {
    public FileRow getRowAtAbsolutePath(String mBackEntryId) {
        return WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath(mBackEntryId);
    }
}
