/*
 * Supplies the objects the offline screen needs, built from the view pager and selection manager
 * passed in at construction. selectedRows returns the same SelectionManager on every call, while
 * toFolderNavigator, onActivityResultHandler and toCommentsNavigator build a new object each time.
 * The factory classes in this package call these methods directly.
 */
package com.welsafen.mobile.offline;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.welsafen.mobile.actionpanel.fileactions.ActivityFolderNavigator;
import com.welsafen.mobile.actionpanel.fileactions.ActivityResultHandler;
import com.welsafen.mobile.actionpanel.fileactions.CommentsNavigator;
import com.welsafen.mobile.actionpanel.fileactions.FolderNavigator;
import com.welsafen.mobile.main.MasterViewPager;
import com.welsafen.mobile.model.FileRow;

import java.util.ArrayList;

import app.logging.SelectionManager;

@dagger.Module
public final class OfflineModule {
    private final SelectionManager selectionCoordinator;
    private final MasterViewPager masterViewPager;

    public OfflineModule(MasterViewPager masterViewPager, SelectionManager selectionCoordinator) {
        this.selectionCoordinator = selectionCoordinator;
        this.masterViewPager= masterViewPager;
    }

    public MarkForOfflineHelper  MarkForOfflineHelper() {

        return null;
    }

    public ActivityResultHandler onActivityResultHandler() {
        return new ActivityResultHandler() {

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                return;
            }
        };
    }

    /**
     * Hands back the constructor argument itself, so every consumer shares one selection state; a
     * null argument makes its factory throw.
     */
    public SelectionManager selectedRows() {
        return selectionCoordinator;
    }

    public CommentsNavigator toCommentsNavigator() {
        return new CommentsNavigator() {
            @Override
            public void toComments(FileRow fileRow, ArrayList<FileRow> offlineFiles, Fragment fragment, Context context) {

            }
        };
    }

    public FolderNavigator toFolderNavigator() {
        // Each navigator wraps the view pager given to the constructor, so all of them drive the
        // same pager.
        return new ActivityFolderNavigator(masterViewPager);
    }
}
