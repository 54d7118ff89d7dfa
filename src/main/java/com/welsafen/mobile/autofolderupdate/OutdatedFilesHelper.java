/*
 * Lists the files directly inside a folder that the local directory database marks as outdated,
 * converted to FileItem.
 */
package com.welsafen.mobile.autofolderupdate;

import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.FileItem;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.persistance.DirectoryDbHelper;

import java.util.ArrayList;

public final class OutdatedFilesHelper {
    private OutdatedFilesHelper() {
    }

    /**
     * An unknown path gives an empty list, not null. Only direct children, by parent id, are
     * checked, and subfolders are skipped without looking inside them.
     */
    public static ArrayList<FileItem> getOutdatedFiles(final String path) {
        ArrayList<FileItem> outdated = new ArrayList<>();
        DirectoryDbHelper dbHelper = WelsafenAppObj.getDirDbHelper();
        FileRow parent = dbHelper.getRowAtAbsolutePath(path);

        if (parent != null) {
            for (FileRow row : dbHelper.getRowsByPID(parent.getId())) {
                if (!row.isFile()) {
                    continue;
                }
                // A file is left out only when local is 1 and localUpToDate is 0. For example,
                // local 1 with localUpToDate 0 is skipped, while local 0, or local 1 with
                // localUpToDate 1, is added.
                if (row.getLocal() != 1 || row.getLocalUpToDate() != 0) {
                    outdated.add(FileItem.fromDbRow(row));
                }
            }
        }
        return outdated;
    }

}
