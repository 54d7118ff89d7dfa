/*
 * Records a file's local-copy state in the directory database after a download, an upload, a
 * not-modified reply, a thumbnail fetch or an access. Full files go through
 * DirectoryDbHelper.updateOriginalLocalFile, and previews and thumbnails go through
 * updateLocalPreviewVersion. Overloads that take a Context and a User2 use the helper from
 * WelsafenAppObj.get(context) and pass the user on. The others use WelsafenAppObj.getDirDbHelper()
 * and pass no user.
 */
package com.welsafen.mobile.api.model;

import android.content.Context;
import android.text.TextUtils;

import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.persistance.DirectoryDbHelper;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.mobile.versions.VersionItem;
import com.welsafen.user.User2;

import java.io.File;
import java.text.ParseException;

public final class FileDbUpdater {

    public static void updateOnDownload(GetFileCommand getFileCommand, File localFile, DownloadResponse downloadResponse) throws ParseException {
        // A ConstantResponseEntry is stored as a preview version under the requested entry id. Any
        // other response updates the original-file record with the entry id the server returned.
        if (downloadResponse instanceof ConstantResponseEntry) {
            WelsafenAppObj.getDirDbHelper().updateLocalPreviewVersion(
                    getFileCommand.getRequestedEntryId(),
                    localFile.lastModified(),
                    downloadResponse.getLastModified(),
                    getFileCommand.getPath(),
                    getLocalVersionStatus(getFileCommand.getRequestedEntryId(), getFileCommand.getCloudEid()));
            return;
        }
        // The final flag is true only when the command named no entry id. The version status comes
        // from getLocalVersionStatus.
        WelsafenAppObj.getDirDbHelper().updateOriginalLocalFile(
                getFileCommand.getTargetIsLocal(),
                localFile.lastModified(),
                downloadResponse.getLastModified(),
                getFileCommand.getPath(),
                downloadResponse.getEntryId(),
                getLocalVersionStatus(getFileCommand.getRequestedEntryId(), getFileCommand.getCloudEid()),
                getFileCommand.getRequestedEntryId() == null);
    }

    public static void updateOnDownload(Context context, GetFileCommand getFileCommand, File localFile, DownloadResponse downloadResponse, User2 user) throws ParseException {
        DirectoryDbHelper dirDbHelper = WelsafenAppObj.get(context).getDirectoryDbHelper();
        // Same split as the overload above, but through the context's helper and with the user
        // passed along.
        if (downloadResponse instanceof ConstantResponseEntry) {
            dirDbHelper.updateLocalPreviewVersion(
                    getFileCommand.getRequestedEntryId(),
                    localFile.lastModified(),
                    downloadResponse.getLastModified(),
                    getFileCommand.getPath(),
                    getLocalVersionStatus(getFileCommand.getRequestedEntryId(), getFileCommand.getCloudEid()),
                    user);
            return;
        }
        dirDbHelper.updateOriginalLocalFile(
                getFileCommand.getTargetIsLocal(),
                localFile.lastModified(),
                downloadResponse.getLastModified(),
                getFileCommand.getPath(),
                downloadResponse.getEntryId(),
                getLocalVersionStatus(getFileCommand.getRequestedEntryId(), getFileCommand.getCloudEid()),
                getFileCommand.getRequestedEntryId() == null, user);

    }

    // 1 when a specific version other than the cloud one is stored locally, else 0
    private static int getLocalVersionStatus(String eid, String cloudEid) {
        // Example: eid "a" with cloudEid "b" gives 1, and equal ids give 0. A null eid gives 0
        // whatever cloudEid is, while a non-null eid with a null cloudEid gives 1.
        return eid != null && !eid.equals(cloudEid) ? 1 : 0;
    }

    /**
     * An upload always records target-local 1, version status 0 and final flag true. The cloud
     * timestamp, path and eid come from the caller.
     */
    public static void updateOnUpload(Context context, File localFile, Long cloudTimestamp, String cloudPath, String cloudEid, User2 user) {
        WelsafenAppObj.get(context).getDirectoryDbHelper().updateOriginalLocalFile(
                1,
                localFile.lastModified(),
                cloudTimestamp,
                cloudPath,
                cloudEid,
                0,
                true,
                user
        );
    }

    /**
     * For a not-modified reply, the cloud timestamp and eid are reused from the row's existing
     * local revision, and the status is forced to 0.
     */
    public static void updateOnNotModified(Context context, GetFileCommand getFileCommand, File localFile, FileRow row, User2 user) {
        WelsafenAppObj.get(context).getDirectoryDbHelper().updateOriginalLocalFile(
                getFileCommand.getTargetIsLocal(),
                localFile.lastModified(),
                row.getLocalRevCloudTimestamp(),
                getFileCommand.getPath(),
                row.getLocalRevEid(),
                0,
                getFileCommand.getRequestedEntryId() == null,
                user);
    }

    public static void updateOnThumbDownload(File localFile, FileRow fileRow, Context context) {
        // Declared as Integer so that null can be passed as the out-of-sync value.
        Integer outOfSync = 0;
        // null is chosen only when the cached preview already belongs to the row's current eid and
        // the row is flagged up to date (1). Every other case passes 0.
        if (!TextUtils.isEmpty(fileRow.getPreviewLocalRevEid()) && fileRow.getPreviewLocalRevEid().equals(fileRow.getEid()) && fileRow.getLocalUpToDate() == 1) {
            outOfSync = null;
        }
        // A preview cached under a different eid is stale, so its thumbnail file is deleted before
        // the new one is recorded. The result of the delete is ignored.
        if (!TextUtils.isEmpty(fileRow.getPreviewLocalRevEid()) && !fileRow.getPreviewLocalRevEid().equals(fileRow.getEid())) {
            File oldCachedThumb = AppUtils.getThumbLocalFile(fileRow.getPreviewLocalRevEid(), context);
            oldCachedThumb.delete();
        }
        WelsafenAppObj.getDirDbHelper().updateLocalPreviewVersion(
                fileRow.getEid(),
                localFile.lastModified(),
                fileRow.getServerTimestamp(),
                fileRow.getPath(),
                outOfSync);
    }

    public static void updateOnThumbDownload(File localFile, VersionItem versionItem, FileRow fileRow) {
        // Records the thumbnail of one version. The path is sourceFolder + "/" + entryName. The
        // status is 1 when the version's entry id differs from the row's eid; for example, version
        // "v1" against row eid "v2" gives 1.
        WelsafenAppObj.getDirDbHelper().updateLocalPreviewVersion(
                versionItem.getEntryId(),
                localFile.lastModified(),
                versionItem.getDateModifiedInTime(),
                versionItem.getSourceFolder() + "/" + versionItem.getEntryName(),
                getLocalVersionStatus(versionItem.getEntryId(), fileRow.getEid()));
    }

    public static void updateOnAccess(FileRow fileRow) {
        // Stores the current wall-clock time in milliseconds.
        WelsafenAppObj.getDirDbHelper().setLastAccessedTimestampForFile(fileRow, System.currentTimeMillis());
    }

    /**
     * Same as the Context overload, but through WelsafenAppObj.getDirDbHelper() and without a
     * user.
     */
    public static void updateOnNotModified(GetFileCommand getFileCommand, File localFile, FileRow fileRow) {
        WelsafenAppObj.getDirDbHelper().updateOriginalLocalFile(
                getFileCommand.getTargetIsLocal(),
                localFile.lastModified(),
                fileRow.getLocalRevCloudTimestamp(),
                getFileCommand.getPath(),
                fileRow.getLocalRevEid(),
                0,
                getFileCommand.getRequestedEntryId() == null);
    }
}
