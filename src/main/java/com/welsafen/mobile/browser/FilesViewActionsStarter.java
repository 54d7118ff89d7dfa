/*
 * ActionsStarter for the file browser, nested in a FragmentDirectory whose
 * DirectoryListingPresenter supplies the current path and the list to refresh. Progress is shown
 * and hidden through the activity, which must be a SyncViewController. Undo-delete callbacks
 * toggle that progress, then either reload the listing or report the error.
 */
package com.welsafen.mobile.browser;

import com.welsafen.mobile.R;
import com.welsafen.mobile.ViewUtils;
import com.welsafen.mobile.actionpanel.fileactions.ActionsStarter;
import com.welsafen.mobile.common.SyncViewController;
import com.welsafen.mobile.directory.DirectoryListingPresenter;
import com.welsafen.mobile.directory.FragmentDirectory;
import com.welsafen.mobile.error.UniversalErrorDialog;
import com.welsafen.mobile.helpers.UndoDeleteHelper;
import com.welsafen.commons.exeptions.ApiIoException;
import com.welsafen.uicomponents.SnackbarUtils;

import java.util.ArrayList;

import app.common.util.NetworkStatus;

public class FilesViewActionsStarter extends ActionsStarter {

    public static final String TAG = "FilesViewActionsStarter";
    private String viaLoggingValue;

    private DirectoryListingPresenter findBrowserHelper() {
        FragmentDirectory fragmentDirectory = (FragmentDirectory) getParentFragment();
        return fragmentDirectory.getBrowserHelper();
    }

    /**
     * currentPath is read before the refresh. The empty-confirmed view shows only when the network
     * is up, the list has no items and that path is not still loading; otherwise it is hidden, so
     * offline an empty list keeps it hidden.
     */
    private void refresh(boolean fromCloud, boolean useCache) {
        DirectoryListingPresenter browserHelper = findBrowserHelper();
        String currentPath = browserHelper.getAdapter().getCurrentPath();
        ViewUtils.refreshViewWithoutScrolling(fromCloud, useCache, browserHelper.getListView(), browserHelper);

        boolean isEmpty = browserHelper.getAdapter().getItemCount() == 0;
        if (NetworkStatus.isAvailable(getActivity()) && isEmpty && !browserHelper.isPathBeeingLoaded(currentPath)) {
            browserHelper.showEmptyConfirmedView();
        } else {
            browserHelper.hideEmptyConfirmedView();
        }
    }

    @Override
    public void hideMasterProgress() {
        ((SyncViewController) getActivity()).hideSyncView(true);
    }

    @Override
    public String moveCopyOriginPath() {
        return findBrowserHelper().getAdapter().getCurrentPath();
    }

    @Override
    public void onUndoDeleteFailed(Throwable t) {
        // This callback can arrive after the fragment is detached. With no activity, progress and
        // dialogs cannot be shown, so it returns.
        if (getActivity() == null)
            return;

        hideMasterProgress();

        // API errors get the shared error dialog, and any other failure gets a generic snackbar.
        if (t instanceof ApiIoException) {
            UniversalErrorDialog.show((ApiIoException) t, getActivity(), getChildFragmentManager());
        } else {
            SnackbarUtils.showMessage(this,  getString(R.string.undo_delete_failed));
        }
    }

    @Override
    public void onUndoDeleteStarted() {
        showMasterProgress();
    }

    @Override
    public void onUndoDeleteSuccessful(ArrayList<UndoDeleteHelper.TrashItemInfo> actionIds, String via) {
        if (getActivity() == null)
            return;

        hideMasterProgress();

        final DirectoryListingPresenter browserHelper = findBrowserHelper();
        // After a successful undo the list reloads with fromCloud and useCache both true.
        ViewUtils.refreshViewWithoutScrolling(true, true, browserHelper.getListView(), browserHelper);
    }

    @Override
    public void refreshWithCache() {
        refresh(false, true);
    }

    @Override
    public void refreshWithCacheThenCloud() {
        refresh(true, true);
    }


    public void setViaLoggingValue(String viaLoggingValue) {
        this.viaLoggingValue = viaLoggingValue;
    }

    @Override
    public void showMasterProgress() {
        ((SyncViewController) getActivity()).showSyncView(true);
    }

    @Override
    public String viaForRowSelection() {
        // Falls back to "files" when setViaLoggingValue was never called or was given null.
        return viaLoggingValue == null ? "files" : viaLoggingValue;
    }
}
