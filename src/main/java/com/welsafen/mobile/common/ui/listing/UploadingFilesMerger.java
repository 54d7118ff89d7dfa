/*
 * Merges a folder listing with the uploads pending in that folder. Upload items under the same
 * cloud parent path become bare FileRows holding only name and full path; listing rows whose name
 * matches any of them are dropped, and the result puts upload rows first, then the remaining
 * listing rows in their original order. Example: listing [a.txt, b.txt] plus an upload of a.txt
 * yields [a.txt from the upload, b.txt].
 */
package com.welsafen.mobile.common.ui.listing;

import com.welsafen.commons.models.jaldanex.JaldaNex;
import com.welsafen.mobile.model.FileRow;
import app.jaldanex.BasePushItem;

import java.util.ArrayList;

import rx.Observable;

public final class UploadingFilesMerger {
    private UploadingFilesMerger() {
    }

    public static Boolean filterPredicate(ArrayList rowItems, FileRow file) {
        return isFileNotInList(rowItems, file);
    }

    private static Boolean isFileNotInList(final ArrayList<FileRow> rowItems, final FileRow file) {
        return !containsFile(file, rowItems);
    }

    /**
     * Matches by exact, case-sensitive name only; paths are not compared, and each check scans the
     * whole list.
     */
    private static boolean containsFile(final FileRow file, ArrayList<FileRow> rowItems) {
        for (final FileRow row : rowItems) {
            if (row.getName().equals(file.getName())) {
                return true;
            }
        }
        return false;
    }

    private static ArrayList<FileRow> filter(ArrayList<FileRow> fileList, ArrayList<FileRow> rowItems) {
        // Runs synchronously: toBlocking().first() waits for the collected list, which is empty
        // rather than absent when no row passes.
        return Observable.from(fileList)
                .filter(file -> filterPredicate(rowItems, file))
                .collect(() -> new ArrayList<FileRow>(), (list, row) -> list.add(row))
                .toBlocking()
                .first();
    }

    private static ArrayList<FileRow> getUploadingItemsFileRows(final ArrayList<JaldaNex> uploadingFiles, final String cloudParentPath) {
        final ArrayList<FileRow> rows = new ArrayList<FileRow>();

        // A null upload list means no pending uploads, so the merge returns just the filtered
        // listing.
        if (uploadingFiles == null) {
            return rows;
        }

        for (final JaldaNex uploadingFile : uploadingFiles) {
            final String uploadingFilePath = uploadingFile.getCloudParentPath();
            // Only BasePushItem entries whose parent path equals cloudParentPath count; other
            // items in the list are ignored.
            if (uploadingFilePath.equals(cloudParentPath) && uploadingFile instanceof BasePushItem) {
                final FileRow row = new FileRow();
                row.setName(uploadingFile.getCloudFileName());
                row.setPath(uploadingFile.getCloudFullPath());
                rows.add(row);
            }
        }
        return rows;
    }

    public static ArrayList<FileRow> mergeWithUploading(ArrayList<FileRow> fileList, ArrayList<JaldaNex> uploadingFiles, String cloudParentPath) {
        final ArrayList<FileRow> rows = getUploadingItemsFileRows(uploadingFiles, cloudParentPath);

        final ArrayList<FileRow> filteredList = filter(fileList, rows);

        rows.addAll(filteredList);

        return rows;
    }
}
