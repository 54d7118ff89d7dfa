/*
 * Adapts the shared file-actions starter to the preview screen. Listing refresh, progress and
 * undo-delete hooks are empty because the preview has none of them to update. The actions
 * component comes from the host activity. Marking files for offline use also posts a message event
 * through the default EventBus before the base class handles the request.
 */
package com.welsafen.mobile.preview;

import com.welsafen.mobile.R;
import com.welsafen.mobile.actionpanel.fileactions.ActionsStarter;
import com.welsafen.mobile.helpers.UndoDeleteHelper;
import com.welsafen.mobile.model.FileRow;

import app.di2.ActionsComponent;
import app.di2.ComponentProvider;
import app.holder.MessageHolder;

import java.util.ArrayList;

public class PreviewActionsStarter extends ActionsStarter {

    public static final String TAG = "PreviewActionsStarter";

    @Override
    public void hideMasterProgress() {
        //no-op
    }

    @Override
    public void refreshWithCache() {
        //no-op
    }

    @Override
    public void refreshWithCacheThenCloud() {
        //no-op
    }

    @Override
    public ActionsComponent findListingActivityComponent() {
        // The host activity must implement ComponentProvider; otherwise this cast throws
        // ClassCastException.
        return ((ComponentProvider) getActivity()).getComponent();
    }

    @Override
    public String moveCopyOriginPath() {
        // Preview supplies no origin folder for move/copy.
        return null;
    }

    @Override
    public String viaForRowSelection() {
        // This is the "via" label reported when rows are selected from the preview.
        return "preview";
    }

    @Override
    public void showMasterProgress() {
        //no-op
    }

    @Override
    public void onUndoDeleteStarted() {
        //no-op
    }

    @Override
    public void onUndoDeleteSuccessful(ArrayList<UndoDeleteHelper.TrashItemInfo> paths, String path) {
        //no-op
    }

    @Override
    public void onUndoDeleteFailed(Throwable t) {
        //no-op
    }

    private void postMarkOfflineSnackbarEvent(ArrayList<FileRow> files) {
        // A null or empty list posts nothing. When several files are given, only the first file's
        // name appears in the message.
        if (files != null && files.size() > 0) {
            postSnackbarEvent(getString(R.string.file_will_be_available_online, files.get(0).getName()));
        }
    }

    private void postSnackbarEvent(String message) {
        // The MessageHolder is posted on the default EventBus, and whichever subscriber is
        // registered displays the text.
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageHolder(message));
    }

    @Override
    public void onMarkOfflineSelected(ArrayList<FileRow> items) {
        postMarkOfflineSnackbarEvent(items);
        // The event is posted before the base behaviour runs, so the message does not wait for it.
        super.onMarkOfflineSelected(items);
    }

    @Override
    public void onMarkOfflineSelected() {
        // Builds a list from the coordinator's current selection only so the first file's name can
        // appear in the message. The base method receives no list.
        ArrayList<FileRow> items = new ArrayList<FileRow>(ui.selectionCoordinator.getAs());

        postMarkOfflineSnackbarEvent(items);
        super.onMarkOfflineSelected();
    }

}
