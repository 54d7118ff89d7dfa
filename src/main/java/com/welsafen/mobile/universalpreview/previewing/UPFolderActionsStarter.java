/*
 * Folder-preview version of ActionsStarter that acts only on download-to-disk; its progress,
 * refresh and undo callbacks are empty. A download copies the selected rows, queues each one
 * through the helper given to setDownloadManagerHelper, shows a progress snackbar and clears the
 * selection.
 */
package com.welsafen.mobile.universalpreview.previewing;

import com.welsafen.mobile.R;
import com.welsafen.mobile.actionpanel.fileactions.ActionsStarter;
import com.welsafen.mobile.helpers.UndoDeleteHelper;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.uicomponents.SnackbarUtils;

import app.permissions.PermissionsHelper;

import java.util.ArrayList;

public class UPFolderActionsStarter extends ActionsStarter {
    public static final String TAG = "UPFolderActionsStarter";
    /**
     * Set through setDownloadManagerHelper; download uses it for every selected row, so it must be
     * set first.
     */
    private DownloadManagerHelper downloadManagerHelper;

    private void download() {
        // The selection is copied before iterating, and reset only after all rows are queued.
        ArrayList<FileRow> filesToDownload = new ArrayList<>(ui.selectionCoordinator.getAs());
        for (FileRow file : filesToDownload) {
            downloadManagerHelper.download(file);
        }
        SnackbarUtils.showMessage(this, getString(R.string.download_in_progress));
        ui.selectionCoordinator.resetCheckedStates();
    }

    @Override
    public void hideMasterProgress() {
        //NOOP
    }

    @Override
    public String moveCopyOriginPath() {
        // Returns no origin path for move and copy actions started here.
        return null;
    }

    @Override
    public void onDownloadToDiskSelected() {
        // Downloads only when verifyPermission returns true for request code 3; otherwise nothing
        // happens here.
        if (PermissionsHelper.verifyPermission(this, 3)) {
            download();
        }
    }

    @Override
    public void onUndoDeleteFailed(Throwable throwable) {
        //NOOP
    }

    @Override
    public void onUndoDeleteStarted() {
        //NOOP
    }

    @Override
    public void onUndoDeleteSuccessful(ArrayList<UndoDeleteHelper.TrashItemInfo> trashInfo, String folderPath) {
        //NOOP
    }

    @Override
    public void refreshWithCache() {
        //NOOP
    }

    @Override
    public void refreshWithCacheThenCloud() {
        //NOOP
    }

    public void setDownloadManagerHelper(DownloadManagerHelper downloadManagerHelper) {
        this.downloadManagerHelper = downloadManagerHelper;
    }

    @Override
    public void showMasterProgress() {
        //NOOP
    }

    @Override
    public String viaForRowSelection() {
        // The "via" label attached to selections made in this folder preview.
        return "upfolder";
    }
}
