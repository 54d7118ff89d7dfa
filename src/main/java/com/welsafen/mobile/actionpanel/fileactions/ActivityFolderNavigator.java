/*
 * Implements FolderNavigator on top of a MasterViewPager. goToFolder reaches the pager's adapter
 * through a callback, and a static helper switches the tab and opens the path.
 */
package com.welsafen.mobile.actionpanel.fileactions;

import androidx.fragment.app.Fragment;

import com.welsafen.mobile.homepage.FilesFragment;
import com.welsafen.mobile.main.MasterTabType;
import com.welsafen.mobile.main.MasterViewPager;
import com.welsafen.mobile.main.MasterViewPagerAdapter;

import kotlin.Unit;

/**
 * Navigates to a folder by switching the main pager to the files tab and opening the given path there.
 */
public final class ActivityFolderNavigator implements FolderNavigator {

    private MasterViewPager activity;

    public ActivityFolderNavigator(MasterViewPager activity) {
        this.activity = activity;
    }

    @Override
    public void goToFolder(String path) {
        activity.getAdapter(a -> goToFilesFolder(path, (com.welsafen.mobile.main.MasterViewPagerAdapter) a));
    }

    /**
     * Switches to the FILES tab before looking up its fragment. If that fragment is null or not a
     * FilesFragment, the tab still changes but no path opens. Returns Unit.INSTANCE because the
     * callback must produce a Kotlin Unit.
     */
    private static Unit goToFilesFolder(String path, MasterViewPagerAdapter adapter) {
        adapter.setCurrentFragment(MasterTabType.FILES);
        final Fragment fragment = adapter.getFragment(MasterTabType.FILES);
        if (fragment instanceof FilesFragment) {
            ((FilesFragment) fragment).onPathSelected(path);
        }
        return Unit.INSTANCE;
    }
}
