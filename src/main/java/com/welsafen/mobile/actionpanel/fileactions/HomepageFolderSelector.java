/*
 * Adapts a PathSelectionListener to FolderNavigator: goToFolder passes the path unchanged to
 * onPathSelected, so folder navigation ends on that listener.
 */
package com.welsafen.mobile.actionpanel.fileactions;

import com.welsafen.mobile.homepage.PathSelectionListener;

public final class HomepageFolderSelector implements FolderNavigator {
    private final PathSelectionListener folderPathNavigator;

    public HomepageFolderSelector(PathSelectionListener folderPathNavigator) {
        this.folderPathNavigator = folderPathNavigator;
    }

    @Override
    public void goToFolder(String path) {
        folderPathNavigator.onPathSelected(path);
    }
}
