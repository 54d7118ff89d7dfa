/*
 * FolderNavigator whose goToFolder ignores the path, so navigation requests do nothing.
 */
package com.welsafen.mobile.actionpanel.fileactions;

public final class NoOpFolderNavigator implements FolderNavigator {
    @Override
    public void goToFolder(String path) {

    }
}
