/*
 * Static helpers that prune a row list down to images and decide whether a row has a usable local
 * copy. Local codes 1 and 6 count as present, and the up-to-date checks also need
 * getLocalUpToDate() to be 0.
 */
package com.welsafen.mobile.common.model;

import android.text.TextUtils;

import com.welsafen.mobile.model.FileRow;

import java.util.ArrayList;
import java.util.Iterator;

public final class FileRowUtils {
    /**
     * Removes through the iterator, which avoids the ConcurrentModificationException that removing
     * inside a for-each loop would throw.
     */
    public static void filterOnlyImages(ArrayList<FileRow> rows) {
        for (Iterator<FileRow> iterator = rows.iterator(); iterator.hasNext(); ) {
            FileRow row = iterator.next();
            if (!row.isImage()) {
                iterator.remove();
            }
        }
    }

    public static boolean hasUpToDateLocalFile(FileRow row) {
        return hasLocalFile(row) && (row.getLocalUpToDate() == 0);
    }

    /**
     * Unlike hasUpToDateLocalFile, this ignores the preview revision, so a row with only a local
     * preview returns false here.
     */
    public static boolean hasUpToDateLocalOriginalFile(FileRow row) {
        return hasLocalFile(row.getLocal()) && (row.getLocalUpToDate() == 0);
    }

    public static boolean hasLocalFile(Integer local) {
        if (local == null) return false;

        return (local == 1) || (local == 6);
    }

    public static boolean hasLocalFile(FileRow row) {
        return hasLocalFile(row.getLocal()) || !TextUtils.isEmpty(row.getPreviewLocalRevEid());
    }
}
