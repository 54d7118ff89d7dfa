/*
 * Checks whether a set of file rows may be updated on the current network and, when asked, shows a
 * size warning dialog that starts the update on confirmation. validateUpdateSize totals the rows'
 * sizes and asks WarningDialogs about cellular and Wi-Fi in turn. It returns false if a check that
 * is not ignored rejects the total. showUpdateSizeWarning stores the list and adds a dialog with
 * id 845. onRightBtnClicked, for that id, hands the stored list to offlineActionsStarter.updateAll
 * and dismisses the dialog.
 */
package talreno;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.util.NetworkStatus;

import com.welsafen.mobile.actionpanel.fileactions.OfflineActionsStarter;
import com.welsafen.mobile.common.WarningDialogs;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.IgnoreSizeWarnings;

import java.util.ArrayList;

/**
 * Helper class to check size of updated files and showing warning dialog if needed.
 */
public final class FileUpdateSizeWarning {

    private final OfflineActionsStarter offlineActionsStarter;
    private final Context context;
    private final FragmentManager fragmentManager;

    /**
     * Shared state between showing and confirming. It is written only by showUpdateSizeWarning and
     * read by onUpdateConfirmed, and it stays null until the first show call. A later show call
     * replaces the list an earlier dialog would act on.
     */
    private ArrayList<FileRow> filesToUpdate;

    public FileUpdateSizeWarning(final FragmentManager fragmentManager, final Context context,
                                 final OfflineActionsStarter offlineActionsStarter) {
        this.fragmentManager = fragmentManager;
        this.context = context;
        this.offlineActionsStarter = offlineActionsStarter;
    }

    /**
     * Adds each row's getSize into a long starting at 0L. For example, rows of 300 and 700 give
     * 1000, and an empty list gives 0.
     */
    private long getFilesTotalSize(final ArrayList<FileRow> filesToUpdate) {
        long totalSize = 0L;
        for (FileRow file : filesToUpdate) {
            totalSize += file.getSize();
        }
        return totalSize;
    }

    private void onUpdateConfirmed() {
        offlineActionsStarter.updateAll(filesToUpdate);
    }

    /**
     * Clicks from dialogs with any other id do nothing. For id 845 the update starts before the
     * dialog is dismissed.
     */
    public void onRightBtnClicked(WelsafenBottomButtonsDialog dialog) {
        // 845 is the id of the update size warning dialog
        if (dialog.getDialogId() == 845) {
            onUpdateConfirmed();
            dialog.dismiss();
        }
    }

    public void showUpdateSizeWarning(ArrayList<FileRow> filesToUpdate) {
        this.filesToUpdate = filesToUpdate;

        FragmentTransaction ft = fragmentManager.beginTransaction();

        // The first argument is true only for exactly one file. The total size and the same 845 id
        // checked by onRightBtnClicked are passed along with it.
        WelsafenBottomButtonsDialog dialog = WelsafenBottomButtonsDialog.getInstance(
                WarningDialogs.getBasicArgsForDownloadSizeWarning(
                        filesToUpdate.size() == 1, context, getFilesTotalSize(filesToUpdate),
                        845));
        // The fragment tag is the dialog id as text, "845".
        ft.add(dialog, "845");
        // commit schedules the add rather than performing it immediately, so the dialog appears on
        // a later pass of the main thread.
        ft.commit();
    }

    public boolean validateUpdateSize(ArrayList<FileRow> filesToUpdate, IgnoreSizeWarnings ignoreSizeWarning) {
        long filesTotalSize = getFilesTotalSize(filesToUpdate);

        // The cellular check runs before the Wi-Fi check, and either one rejecting the total
        // returns false at once. Each check is skipped when its ignore flag is set or the device
        // is not on that network. When neither runs, the result is true.
        if (!ignoreSizeWarning.isIgnoreCell() && NetworkStatus.isCell(context)) {
            if (!WarningDialogs.isOkWithCellDownload(filesTotalSize, context)) {
                return false;
            }
        }
        if (!ignoreSizeWarning.isIgnoreWifi() && NetworkStatus.isWifi(context)) {
            if (!WarningDialogs.isOkWithWifiDownload(filesTotalSize, context)) {
                return false;
            }
        }
        return true;
    }
}
