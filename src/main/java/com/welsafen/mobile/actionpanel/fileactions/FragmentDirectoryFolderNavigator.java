/*
 * Implements FolderNavigator by passing each path to the wrapped FragmentDirectory's
 * toBookmarkedPath, instead of switching the main pager's tab the way ActivityFolderNavigator
 * does.
 */
package com.welsafen.mobile.actionpanel.fileactions;

import com.welsafen.mobile.directory.FragmentDirectory;

public final class FragmentDirectoryFolderNavigator implements FolderNavigator {

    private FragmentDirectory fragmentDirectory;

    public FragmentDirectoryFolderNavigator(FragmentDirectory fragmentDirectory) {
        this.fragmentDirectory = fragmentDirectory;
    }

    @Override
    public void goToFolder(String path) {
        fragmentDirectory.toBookmarkedPath(path);
    }
}
