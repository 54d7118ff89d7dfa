/*
 * Screen contract the presenter drives. The presenter pushes in listings, paging and empty-state
 * flags, progress, messages, previews and download URLs, and reads back the context, resources,
 * snackbar container and the listing currently shown.
 */
package com.welsafen.mobile.universalpreview.previewing;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.welsafen.mobile.model.DirListing;
import com.welsafen.mobile.model.FileRow;

import java.util.ArrayList;

public interface UniversalPreviewFoldersView {
    void addData(ArrayList<FileRow> arrayList);

    void downloadFolder(String folderUrl);

    void emptyStateVisibility(boolean show);

    Context getContext();

    /**
     * The presenter reads this listing after addData to filter duplicates and to decide whether
     * more rows remain.
     */
    DirListing getDirectory();

    String getFolderUrl();

    Resources getResources();

    View getSnackbarContainer();

    void hideProgress();

    void loadMoreAvailability(boolean available);

    void setData(DirListing dirListing);

    void showMessage(String message);

    /**
     * The listener runs when the message's action is tapped; FolderRefreshObserver uses it to
     * retry the failed load.
     */
    void showMessage(String message, String actionText, View.OnClickListener listener);

    void showPreview(AbsUniversalPreviewFragment absUniversalPreviewFragment, String str);

    void showProgress();
}
