/*
 * Checks file opens in two stages. validate checks network and picker limits. validateFileSize
 * checks size limits only when a download would actually happen. Each rejection reports itself, as
 * a ToastEvent on the EventBus, a snackbar, a storage error or a size-warning dialog, so callers
 * just stop on false. The size warnings receive KEY_COMMAND so the command can be recovered once
 * the user confirms.
 */
package com.welsafen.mobile.openfile;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.files.FileTypes;
import app.common.util.NetworkStatus;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.common.WarningDialogs;
import com.welsafen.mobile.common.model.FileRowUtils;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.uicomponents.SnackbarUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

public final class OpenFileValidator {
    /**
     * Bundle key shared with FileOpener.unwrapCommandFromDialog. Both sides must use the same
     * string.
     */
    static final String KEY_COMMAND = "openFileCommand";

    private OpenFileValidator() {
    }

    /**
     * Stops at the first failure: storage space first, then the cellular limit, then the Wi-Fi
     * limit. Each network check is skipped when the command's ignore flag for it is set.
     */
    private static boolean compareWithSettingsAndPromptIfNeeded(OpenFileCommand command, Context context, FragmentManager fragmentManager) {
        long size = command.getRow().getSize();
        if (!WarningDialogs.isOkWithStorageSize(size, context)) {
            WarningDialogs.showStorageError(true, context, fragmentManager.beginTransaction());
            return false;
        } else if (!command.isIgnoreCellWarning() && NetworkStatus.isCell(context) && !WarningDialogs.isOkWithCellDownload(size, context)) {
            WarningDialogs.showDownloadSizeWarrning(command, context, fragmentManager, 826, KEY_COMMAND);
            return false;
        } else if (!command.isIgnoreWifiWarning() && NetworkStatus.isWifi(context) && !WarningDialogs.isOkWithWifiDownload(size, context)) {
            WarningDialogs.showDownloadSizeWarrning(command, context, fragmentManager, 827, KEY_COMMAND);
            return false;
        } else {
            return true;
        }
    }

    /**
     * A non-local row always needs a download. With a get command, a local row also needs one when
     * its original file is not up to date, or, if an entry id is requested, when its local
     * revision id differs. For example, a local revision "a" with "b" requested gives true.
     */
    public static boolean needsDownload(FileRow row, GetFileCommand command) {
        boolean needsDownload = !row.isLocal();
        if (command != null) {
            if (command.getRequestedEntryId() == null) {
                needsDownload = needsDownload || !FileRowUtils.hasUpToDateLocalOriginalFile(row);
            } else {
                needsDownload = needsDownload || !Objects.equals(row.getLocalRevEid(), command.getRequestedEntryId());
            }
        }
        return needsDownload;
    }

    private static void toastNoNetworkConnectivity(Activity activity, String via) {
        EventBus.getDefault().post(new ToastEvent(activity.getString(R.string.need_network_msg), via));
    }

    public static boolean validate(OpenFileCommand command, Activity activity, String via) {
        FileRow row = command.getRow();

        // Offline, VERSIONS opens, rows flagged by isGoogleDriveFile and non-local rows are
        // refused with a no-network toast.
        if (!NetworkStatus.isAvailable(activity)) {
            if (command.getSource() == OpenFileCommand.OpenSource.VERSIONS
                    || FileTypes.isGoogleDriveFile(row.getMimeType())
                    || !row.isLocal()) {
                toastNoNetworkConnectivity(activity, via);
                return false;
            }
        }

        if (WelsafenAppObj.isThirdPartyContentPicker()) {
            if (FileTypes.isGoogleDriveFile(row.getMimeType())) {
                SnackbarUtils.showMessage(activity, R.string.cannot_attach_google_documents);
                return false;
            }
        }
        return true;
    }

    public static boolean validateFileSize(OpenFileCommand command, Context context, FragmentManager fragmentManager) {
        GetFileCommand getFileCommand = command.getGetFileCommand();
        FileRow row = command.getRow();
        // Skipped with no get command, when offline, for a preview-skipping open of a previewable
        // row, or when no download is needed.
        boolean skipValidation = getFileCommand == null ||
                !NetworkStatus.isAvailable(context) ||
                (command.isIgnorePreview() && AppUtils.isPreviewable(row)) ||
                (!needsDownload(row, getFileCommand));

        return skipValidation || compareWithSettingsAndPromptIfNeeded(command, context, fragmentManager);
    }

}
