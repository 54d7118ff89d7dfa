/*
 * Adapts the shared file-actions starter to search results. Every cache refresh and a successful
 * undo delete just refresh the search presenter, the progress hooks do nothing, and a failed undo
 * delete shows a snackbar.
 */
package com.welsafen.mobile.search;

import com.welsafen.mobile.R;
import com.welsafen.mobile.actionpanel.fileactions.ActionsStarter;
import com.welsafen.mobile.helpers.UndoDeleteHelper;
import com.welsafen.uicomponents.SnackbarUtils;

import java.util.ArrayList;

public class SearchActionsStarter extends ActionsStarter {

    public static final String TAG = "SearchActionsStarter";

    @Override
    public void refreshWithCache() {
        refresh();
    }

    @Override
    public void refreshWithCacheThenCloud() {
        refresh();
    }

    private void refresh() {
        // The activity can be null when the fragment is detached; without this check, find would
        // receive null.
        if (getActivity() != null) {
            SearchPresenterFinder.find(getActivity()).refresh(true);
        }
    }


    @Override
    public void showMasterProgress() {
        //No progress bar for search presenter
    }

    @Override
    public void hideMasterProgress() {
        //No progress bar for search presenter
    }

    @Override
    public String viaForRowSelection() {
        return "search";
    }

    @Override
    public String moveCopyOriginPath() {
        return null;
    }

    @Override
    public void onUndoDeleteStarted() {

    }

    @Override
    public void onUndoDeleteFailed(Throwable tr) {
        // Checked first because getString needs an attached fragment.
        if (getActivity() != null) {
            SnackbarUtils.showMessage(this, getString(R.string.undo_delete_failed));
        }
    }

    @Override
    public void onUndoDeleteSuccessful(final ArrayList<UndoDeleteHelper.TrashItemInfo> undeletedPaths, String concurrentAction) {
        refresh();
    }

}
