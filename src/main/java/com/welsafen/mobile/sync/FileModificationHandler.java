/*
 * Runs after a file has been opened elsewhere and compares its current modification time with the
 * one taken before. On a change it logs an edit event and starts an upload of the file for the
 * row's path. Otherwise a row with the special local status may be removed, and with local
 * encryption turned on the unchanged decrypted copy is deleted.
 */
package com.welsafen.mobile.sync;

import android.content.Context;

import com.welsafen.analytics.events.FileOpenEvents;
import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.filesync.utils.JaldaNexFactory;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.OpenInType;
import com.welsafen.mobile.upload.UploadManager;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.mobile.utils.LocalRowDeleter;
import app.common.util.NetworkStatus;
import app.holder.MessageHolder;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public final class FileModificationHandler {

    public static void handlePossibleModification(Context context, FileRow fileRow, String fileLocation, Long initialModificationDate, String userOrigin) {
        if (fileRow == null)
            return;
        File modifiedFile = new File(fileLocation);
        boolean shouldPushFile;
        Long finalFileModification = modifiedFile.lastModified();
        // File.lastModified returns 0 for a missing file, so the exists check keeps a deleted file
        // from counting as modified. A null initial date compares unequal, so an existing file is
        // then pushed.
        shouldPushFile = !finalFileModification.equals(initialModificationDate) && modifiedFile.exists();
        if (shouldPushFile) {
            FileOpenEvents.editFile(userOrigin, OpenInType.REGULAR_INTEGRATION.name(), FileNameUtilsKt.getFileExtension(fileRow.getName())).log();
            requestPush(fileRow, fileLocation, context, userOrigin);
        }
        // a row with local status 6 that was not pushed is removed locally
        if (fileRow.getLocal() == 6 && shouldPushFile == false) {
            LocalRowDeleter.deleteLocalRow(fileRow, WelsafenAppObj.getDirDbHelper(), context);
        }
        // Tests the timestamps alone, without the exists check that shouldPushFile uses.
        if (UserSettings.get().getEncryptLocalFiles() && finalFileModification.equals(initialModificationDate))
        {
            //file not modified, we can delete decrypted file.
            File decryptedFile = AppUtils.getExternalDecryptedFile(fileRow.getPath(), context);
            decryptedFile.delete();
        }
    }

    private static void requestPush(FileRow fileRow, String fileLocation, Context context, String userOrigin) {
        boolean isLocalFile = fileRow.getLocal() == 6;
        // Without a network, only a message is posted on the default event bus; the upload is
        // started in either case.
        if ( ! NetworkStatus.isAvailable(context) ) {
            String offlineMsg = context.getString(R.string.offline_sync_message_cfs);
            EventBus.getDefault().post(new MessageHolder(offlineMsg));
        }
        // The local-status flag and the row's local revision id go into the change description
        // handed to UploadManager, together with the file location and the row path.
        UploadManager.startUpload(context,
                new JaldaNexFactory(context).prepareJaldaNexChanged(fileLocation, fileRow.getPath(), isLocalFile, fileRow.getLocalRevEid()),
                userOrigin);
    }

}
