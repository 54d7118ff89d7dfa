package com.welsafen.mobile.sync;

import android.content.Context;

import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.api.model.FileDbUpdater;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.persistance.DirectoryDbHelper;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.user.User2;

import java.io.File;

/**
 * Of the two handle variants, one uses the shared directory database and the other uses per-user
 * database rows and file paths.
 */
final public class GetFileCommandHandler {

    private final GetFileCommand getFileCommand;
    private final Context context;

    public GetFileCommandHandler(GetFileCommand getFileCommand, Context context) {
        this.getFileCommand = getFileCommand;
        this.context = context;
    }

    public void handle() {
        String path = getFileCommand.getPath();
        // Expects a row to exist for the path; it is used below without a null check.
        FileRow row = WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath(path);

        // Unless the command requests a specific entry, this clears the up-to-date flag and stores
        // the command's local entry id as the cloud eid.
        if (row.getLocalUpToDate() != 0 && getFileCommand.getRequestedEntryId() == null) {
            String localEntryId = getFileCommand.getLocalEntryId();
            WelsafenAppObj.getDirDbHelper().updateIsLocalStatusAndCloudEid(0, localEntryId, path);
        }

        //row is stored under local state 6 but the command targets local state 1: move the file over
        if (row.getLocal() == 6 && getFileCommand.getTargetIsLocal() == 1) {

            // Moves the file between the two local-state locations of the same path; File.renameTo
            // does not create directories, so the parent is made first.
            File srcFile = AppUtils.getLocalFile(context, 6, path);
            File destFile = AppUtils.getLocalFile(context, 1, path);

            destFile.getParentFile().mkdirs();//ensure there is a directory
            //we can already delete the old file if it was present
            destFile.delete();

            srcFile.renameTo(destFile);//rename

            FileDbUpdater.updateOnNotModified(getFileCommand, destFile, row);
        }
    }

    public void handle(final User2 user) {
        String path = getFileCommand.getPath();
        final DirectoryDbHelper dbHelper = WelsafenAppObj.get(context).getDirectoryDbHelper();
        FileRow row = dbHelper.getRowAtAbsolutePath(path, user);

        // Same steps as handle(), scoped to the given user's database rows and file paths.
        if (row.getLocalUpToDate() != 0 && getFileCommand.getRequestedEntryId() == null) {
            String localEntryId = getFileCommand.getLocalEntryId();
            dbHelper.updateIsLocalStatusAndCloudEid(0, localEntryId, path, user);
        }

        //row is stored under local state 6 but the command targets local state 1: move the file over
        if (row.getLocal() == 6 && getFileCommand.getTargetIsLocal() == 1) {

            File srcFile = AppUtils.getLocalFile(context, 6, path, user);
            File destFile = AppUtils.getLocalFile(context, 1, path, user);

            destFile.getParentFile().mkdirs();//ensure there is a directory
            //we can already delete the old file if it was present
            destFile.delete();

            srcFile.renameTo(destFile);//rename

            FileDbUpdater.updateOnNotModified(context, getFileCommand, destFile, row, user);
        }
    }
}
