/*
 * File listing view for the move/copy screen. It reports a fixed move/copy UI element for back-row
 * logging, and forwards each visited path to the owning fragment before the normal listing handles
 * it.
 */
package com.welsafen.mobile.movecopy;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welsafen.analytics.UiElement;
import com.welsafen.mobile.common.FileListingBaseView;
import com.welsafen.mobile.common.SyncViewController;
import com.welsafen.mobile.common.ui.listing.FileListingAdapter;

public final class MoveCopyBrowser extends FileListingBaseView {
    private MoveCopyFragment mMoveCopy;

    public MoveCopyBrowser(Context context, FileListingAdapter fileListingAdapter, SyncViewController syncViewController, MoveCopyFragment moveCopy, RecyclerView recyclerView, View view) {
        super(context, fileListingAdapter, syncViewController, recyclerView, false);
        setSnackbarContainer(view);
        this.mMoveCopy = moveCopy;
    }

    @Override
    public String getBackRowNameForLogs() {
        return UiElement.MOVE_COPY.getValue();
    }

    @Override
    public void processPath(String path) {
        // The fragment is told about the new path before the base class processes it.
        this.mMoveCopy.onNewPath(path);
        super.processPath(path);
    }
}
