/*
 * Orders file rows for a listing: rows whose upload is in progress come first, then rows named in
 * the new-badge list, then folders before files, and within each group rows are ordered by the
 * chosen sort type. Types 1 and 2 compare names with a natural-order comparator, ascending or
 * descending. Types 3 and 4 compare server timestamps, ascending or descending, breaking ties by
 * name.
 */
package com.welsafen.mobile.utils;

import com.welsafen.mobile.model.FileRow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;

public final class FileRowComparator implements Comparator<FileRow>, Serializable {
    public static final int TYPE_DATE_ASC = 3;
    public static final int TYPE_DATE_DESC = 4;
    public static final int TYPE_NAME_ASC = 1;
    public static final int TYPE_NAME_DESC = 2;
    private static final long serialVersionUID = 1;
    private static com.welsafen.commons.sort.NaturalOrderComparator innerComparator = new com.welsafen.commons.sort.NaturalOrderComparator();
    /**
     * Names of rows to lift toward the top; a null or empty list skips the badge step.
     */
    private ArrayList<String> mNewBadgesList;
    private ArrayList<String> mUploadingFileNames;
    private int type;

    public FileRowComparator(int type, ArrayList<String> newBadgesList, ArrayList<String> uploadingFileNames) {
        this.type = type;
        this.mNewBadgesList = newBadgesList;
        this.mUploadingFileNames = uploadingFileNames;
    }

    // Uploading rows come first, then rows with a new badge, then folders before files.
    @Override
    public int compare(FileRow o1, FileRow o2) {
        boolean uploading1 = AppUtils.isUploading(o1, this.mUploadingFileNames);
        boolean uploading2 = AppUtils.isUploading(o2, this.mUploadingFileNames);
        if (uploading1 && !uploading2) {
            return -1;
        }
        if (uploading2 && !uploading1) {
            return 1;
        }
        // Two uploading rows skip the badge and folder checks and go straight to the sort type.
        if (uploading1 && uploading2) {
            return compare(this.type, o1, o2);
        }
        if (this.mNewBadgesList != null && !this.mNewBadgesList.isEmpty()) {
            boolean newBadge1 = this.mNewBadgesList.contains(o1.getName());
            boolean newBadge2 = this.mNewBadgesList.contains(o2.getName());
            if (newBadge1 && !newBadge2) {
                return -1;
            }
            if (newBadge2 && !newBadge1) {
                return 1;
            }
            if (newBadge1 && newBadge2) {
                return compare(this.type, o1, o2);
            }
        }
        if (o1.isFolder() && !o2.isFolder()) {
            return -1;
        }
        if (o2.isFolder() && !o1.isFolder()) {
            return 1;
        }
        return compare(this.type, o1, o2);
    }

    private int compare(int sortType, FileRow row1, FileRow row2) {
        String name1 = row1.getName();
        String name2 = row2.getName();
        if (sortType == 1) {
            return innerComparator.compare(name1, name2);
        }
        if (sortType == 2) {
            // Negating reverses the order while keeping equal names at 0.
            return innerComparator.compare(name1, name2) * -1;
        }
        long date1 = Long.parseLong(String.valueOf(row1.getServerTimestamp()));
        long date2 = Long.parseLong(String.valueOf(row2.getServerTimestamp()));
        // Without a server timestamp the row ids decide the order.
        if (date1 == 0 || date2 == 0) {
            // Both values are replaced, not only the missing one, so the two rows are compared on
            // the same scale. Example: timestamps 0 and 900 with ids 5 and 9 give -1 under type 3.
            date1 = row1.getId();
            date2 = row2.getId();
        }
        if (sortType == 3) {
            if (date1 > date2) {
                return 1;
            }
            if (date1 < date2) {
                return -1;
            }
            return innerComparator.compare(name1, name2);
        } else if (sortType != 4) {
            return 0;
        } else {
            // Descending: the larger value comes first, and ties still fall back to ascending name
            // order.
            if (date1 > date2) {
                return -1;
            }
            if (date1 < date2) {
                return 1;
            }
            return innerComparator.compare(name1, name2);
        }
    }
}
