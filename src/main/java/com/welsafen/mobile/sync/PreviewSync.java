/*
 * Tracks one preview refresh across several calls. willUpdatePreview records the current preview
 * eid and the row's local version data, and didDownloadPreview records the new eid. Then either
 * finishPreviewSync removes the old preview file, or abortPreviewSync removes the new one and
 * writes the recorded version back through DirectoryDbHelper. All state lives in fields, so an
 * instance follows that call order for one preview at a time.
 */
package com.welsafen.mobile.sync;

import android.content.Context;
import android.text.TextUtils;

import com.welsafen.commons.file.FileOperations;
import com.welsafen.mobile.persistance.DirectoryDbHelper;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.user.User2;

import java.io.File;

public final class PreviewSync {

    private Context mContext;
    private DirectoryDbHelper mDbHelper;
    private String mOldEid;
    private String mNewEid;
    private Long mLocalRevisionLocalTimestamp;
    private Long mLocalRevisionCloudTimestamp;
    private String mPath;
    private int mLocalVersionStatus;

    public PreviewSync(Context context, DirectoryDbHelper dbHelper) {
        this.mContext = context;
        this.mDbHelper = dbHelper;
    }

    private File getFileForPreview(String eid, Context ctx) {
        return AppUtils.getThumbLocalFile(eid, ctx);
    }

    /**
     * The downloaded file is kept when its eid equals the old one, since it is then the same
     * preview file still in use. This overload passes the active user on to the database update.
     */
    public void abortPreviewSync(User2 activeUser) {
        File downloadedFile = getFileForPreview(mNewEid, mContext);
        if (mNewEid == null || !mNewEid.equals(mOldEid)) {
            downloadedFile.delete();
        }
        mDbHelper.updateLocalPreviewVersion(
                mOldEid, mLocalRevisionLocalTimestamp, mLocalRevisionCloudTimestamp, mPath,
                mLocalVersionStatus, activeUser);
    }

    public void didDownloadPreview(String newEid) {
        this.mNewEid = newEid;
    }

    /**
     * Deletes only when both eids are known and differ; with equal eids the old file is still the
     * current preview.
     */
    public void finishPreviewSync() {
        if (mOldEid != null && mNewEid != null && !mOldEid.equals(mNewEid)) {
            File oldFile = getFileForPreview(mOldEid, mContext);
            if (!TextUtils.isEmpty(mOldEid) && oldFile.exists()) {
                FileOperations.deleteRecursively(oldFile);
            }
        }
    }

    public void willUpdatePreview(String oldEid, Long localRevLocalTimestamp, Long localRevCloudTimestamp, String path, int localVersionStatus) {
        this.mOldEid = oldEid;
        this.mLocalRevisionLocalTimestamp = localRevLocalTimestamp;
        this.mLocalRevisionCloudTimestamp = localRevCloudTimestamp;
        this.mPath = path;
        this.mLocalVersionStatus = localVersionStatus;
    }

    public void abortPreviewSync() {
        File downloadedFile = getFileForPreview(mNewEid, mContext);
        if (mNewEid == null || !mNewEid.equals(mOldEid)) {
            downloadedFile.delete();
        }
        mDbHelper.updateLocalPreviewVersion(
                mOldEid, mLocalRevisionLocalTimestamp, mLocalRevisionCloudTimestamp, mPath,
                mLocalVersionStatus);
    }
}
