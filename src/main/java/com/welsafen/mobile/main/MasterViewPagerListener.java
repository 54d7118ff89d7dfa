/*
 * Defines what the main pager expects of a listing screen. This means handling action dialogs,
 * refresh, selection, sort and file store changes, deletions and back presses, and exposing empty
 * state and the global progress bar.
 */
package com.welsafen.mobile.main;

import actiondialog.ActionDialogListener;

import com.welsafen.mobile.actionpanel.selection.SelectionListener2;
import com.welsafen.uicomponents.views.progress.FileSyncProgressView;

public interface MasterViewPagerListener extends ActionDialogListener, SelectionListener2 {

    /**
     * Implementers that do not override this report that no refresh is in progress.
     */
    default boolean isListingRefreshing(){
        return false;
    }

    @Override
    void onActionDialogFinished(int action);

    void onRefreshSelected();

    @Override
    void onSelectSelected();

    void onSortOrderChanged();

    void onFileStoreChanged();

    @Override
    void onSelectAllSelected();

    boolean isListingEmpty();

    FileSyncProgressView getGlobalProgressBar();

    void onFilesDeleted();

    boolean onBackPressed();

}
