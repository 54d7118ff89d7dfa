/*
 * Sums the byte sizes of upload items. For content URIs it queries the _size column through the
 * ContentResolver, and for file URIs it takes the file length on disk. countTotalSize loops over
 * the list and adds countSize for each item. An item whose size cannot be read adds zero rather
 * than making the whole total fail.
 */
package com.welsafen.mobile.upload;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import com.welsafen.mobile.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class FileSizeCounter {
    private static final String[] COLUMNS;
    private final ContentResolver resolver;

    public FileSizeCounter(ContentResolver resolver) {
        this.resolver = resolver;
    }

    /**
     * Example: a content item reporting 2048 in _size plus a file item of 512 bytes gives 2560; an
     * empty list gives 0.
     */
    public long countTotalSize(ArrayList<UploadItem> items) {
        long sum = 0L;
        for (final UploadItem element : items) {
            sum += countSize(element);
        }
        return sum;
    }

    private long countSize(UploadItem item) {
        if (Objects.equals(item.getUri().getScheme(), "content")) {
            try {
                Cursor cursor = getCursor(item);
                try {
                    if (cursor == null) {
                        return 0L;
                    } else {
                        // The result of moveToFirst is not checked; on an empty cursor getLong
                        // throws CursorIndexOutOfBoundsException, which is logged below and the
                        // item counts as 0.
                        cursor.moveToFirst();
                        final int sizeColumnId = cursor.getColumnIndex("_size");
                        // getColumnIndex returns -1 when the provider did not supply _size, which
                        // falls through to the 0 result.
                        if (sizeColumnId != -1 && sizeColumnId < cursor.getColumnCount()) {
                            try {
                                return cursor.getLong(sizeColumnId);
                            } catch (CursorIndexOutOfBoundsException e) {
                                AppUtils.logCrashlyticsException(e);
                            }
                        }
                        return 0L;
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } catch (SecurityException | SQLiteException e) {
                // A provider may refuse the query for lack of permission or fail inside SQLite;
                // the item then counts as 0 instead of aborting the total.
                AppUtils.logCrashlyticsException(e);
                return 0L;
            }
        }
        // Reached only for non-content schemes, since every path of the content branch returns;
        // schemes other than file count as 0.
        if (item.getUri().getScheme().equals("file")) {
            return new File(item.getUri().getPath()).length();
        }
        return 0L;
    }

    private Cursor getCursor(UploadItem item) {
        final ContentResolver resolver = this.resolver;
        final String[] projection = FileSizeCounter.COLUMNS;
        final Uri uri = item.getUri();
        return resolver.query(uri, projection, null, null, null);
    }

    static {
        // The projection holds only _size, the single column countSize reads.
        COLUMNS = new String[] { "_size" };
    }
}
