/*
 * Feeds the versions pager from the manager found by tag when the adapter is built. It creates one
 * page per version, and PreviewFragmentFactory picks each page's type from the version's mimetype.
 */
package com.welsafen.mobile.versions.preview;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class VersionsPagerAdapter extends FragmentPagerAdapter {

    private VersionsDataManager mDataManager;

    public VersionsPagerAdapter(FragmentManager fm) {
        super(fm);
        // The manager must already be added, or getCount and getItem hit null.
        mDataManager = (VersionsDataManager) fm.findFragmentByTag(VersionsDataManager.TAG);
    }

    @Override
    public Fragment getItem(int position) {
        return PreviewFragmentFactory.newInstance(position,
                mDataManager.getData().get(position).getMimetype());
    }

    @Override
    public int getCount() {
        return mDataManager.getData().size();
    }

}
