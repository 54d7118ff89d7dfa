/*
 * Converts between scheduler AutouploadCommand records and widget AutouploadItem rows, and builds
 * commands from (local file path, status) pairs bound for one cloud folder; status travels as the
 * name of an AutouploadItem.Status constant.
 */
package com.welsafen.autoupload.widget.sync;

import android.util.Pair;

import com.welsafen.autoupload.widget.AutouploadItem;
import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.scheduler.autoupload.AutouploadCommand;

import java.io.File;
import java.util.ArrayList;

public final class AutouploadItemTransformer {

    public AutouploadItem transform(AutouploadCommand t) {
        return new AutouploadItem(t.getCloudFileName(), t.getCloudFullPath(), t.getSourceFileFullPath(), getStatus(t.getStatus()));
    }

    public ArrayList<AutouploadItem> transform(ArrayList<AutouploadCommand> list) {
        ArrayList<AutouploadItem> ret = new ArrayList<>();

        for (AutouploadCommand t : list) {
            ret.add(transform(t));
        }

        return ret;

    }

    /**
     * The size is read from the local file named by getFilename; File.length gives 0 when that
     * file is absent.
     */
    public AutouploadCommand transform(AutouploadItem mItem) {
        return new AutouploadCommand(mItem.getFileMetadata(), mItem.getFilename(), mItem.getFileMetadata(), new File(mItem.getFilename()).length(), "", mItem.getUri().toString(), false, mItem.getStatus().toString());
    }

    public ArrayList<AutouploadCommand> transform(ArrayList<Pair<String, String>> list, String cloudPath) {
        ArrayList<AutouploadCommand> ret = new ArrayList<>();

        for (Pair<String, String> t : list) {
            // A null cloudPath yields an empty list whatever the input holds.
            if (cloudPath != null) {
                ret.add(transform(t, cloudPath));
            }        }

        return ret;
    }

    public AutouploadCommand transform(Pair<String, String> t, String cloudPath) {
        // A null second element defaults the status to PROCESSING.
        return new AutouploadCommand(cloudPath, FileNameUtilsKt.getFilenameFromPath(t.first), cloudPath, new File(t.first).length(), "", t.first, false, t.second == null ? AutouploadItem.Status.PROCESSING.name() : t.second);
    }


    /**
     * Null maps to TO_SYNC; any other string must match a Status name exactly or valueOf throws
     * IllegalArgumentException.
     */
    private AutouploadItem.Status getStatus(String sourceStatus) {
        if (sourceStatus == null) {
            return AutouploadItem.Status.TO_SYNC;
        } else {
            return AutouploadItem.Status.valueOf(sourceStatus);
        }
    }
}
