/*
 * Supplies the file rows to list. When the network is available it returns the stored list as is.
 * When it is not, it returns a filtered copy that holds only rows whose local file exists, so the
 * stored list itself is not changed by the filtering.
 */
package com.welsafen.mobile.helpers;

import android.content.Context;

import app.common.util.NetworkStatus;

import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.FileRowsProvider;
import com.welsafen.mobile.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class OfflineFileRowsProvider implements FileRowsProvider {

    private final Context mContext;
    private ArrayList<FileRow> mData;

    public OfflineFileRowsProvider(ArrayList<FileRow> data, Context context) {
        this.mData = data;
        this.mContext = context;
    }

    @Override
    public ArrayList<FileRow> getRows() {
        if (NetworkStatus.isAvailable(mContext)) {
            return mData;
        } else {
            // offline: keep only rows whose local copy exists
            ArrayList<FileRow> tempData = (ArrayList<FileRow>) mData.clone();
            for (Iterator<FileRow> iterator = tempData.iterator(); iterator.hasNext();) {
                FileRow row = iterator.next();
                File file = AppUtils.getLocalFile(mContext, row.getLocal(), row.getPath());
                // A null result from getLocalFile counts as a missing file, the same as a path
                // that does not exist.
                if (file == null || !file.exists()) {
                    iterator.remove();
                }
            }
            return tempData;
        }
    }

}
