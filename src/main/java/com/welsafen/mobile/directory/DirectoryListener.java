/*
 * Bundles several single-method callbacks for one FragmentDirectory so a single class can serve as
 * its description, selection, data-refresh, activity-result and viewer-only hook. Only
 * onActivityResult reads kind; every other method forwards straight to the fragment whatever the
 * kind, so an instance built for one role still answers the others.
 */
package com.welsafen.mobile.directory;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.welsafen.mobile.common.DescriptionLoadListener;
import com.welsafen.mobile.actionpanel.selection.SelectionListener;
import com.welsafen.mobile.actionpanel.view.OnActionSelectedListenerProvider;
import com.welsafen.legacy.ViewerOnlyProvider;
import app.browser.adapter.NewDataListener;
import com.welsafen.uploadlinks.usecase.UploadLink;

public final class DirectoryListener implements DescriptionLoadListener, OnActionSelectedListenerProvider, NewDataListener, ActivityResultCallback, ViewerOnlyProvider {

    public final FragmentDirectory directory;
    public final int kind;

    public DirectoryListener(FragmentDirectory directory, int kind) {
        this.kind = kind;
        this.directory = directory;
    }

    @Override
    public void onDescriptionLoaded(String path, String description) {
        directory.onDescriptionAvailable(path, description);
    }

    @Override
    public SelectionListener find() {
        return FragmentDirectory.getActionsStarter(directory);
    }

    /**
     * Kinds 3 to 6 cast the result to ActivityResult and send it to the smart folder, link file,
     * project settings and mark project handlers in that order. Any other kind, including the 0
     * that DirectoryListingPresenter uses for description loading, casts the result to UploadLink.
     */
    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 3:
                FragmentDirectory.onSmartFolderResult(directory, (ActivityResult) result);
                break;
            case 4:
                FragmentDirectory.onLinkFileResult(directory, (ActivityResult) result);
                break;
            case 5:
                FragmentDirectory.onProjectSettingsResult(directory, (ActivityResult) result);
                break;
            case 6:
                FragmentDirectory.onMarkProjectResult(directory, (ActivityResult) result);
                break;
            default:
                FragmentDirectory.onUploadLinksResult(directory, (UploadLink) result);
                break;
        }
    }

    @Override
    public void onNewData() {
        FragmentDirectory.onDataRefreshed(directory);
    }

    @Override
    public boolean provide() {
        return FragmentDirectory.isViewerOnlyFolder(directory);
    }
}
