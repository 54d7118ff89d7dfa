/*
 * Serves the two setup pages: an info page followed by the upload-folder page, each created fresh
 * through newInstance when the adapter asks for it.
 */
package com.welsafen.autoupload.widget.setup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class AutouploadWidgetSetupPagerAdapter extends FragmentStatePagerAdapter {

    private static final int PAGER_COUNT = 2;

    public AutouploadWidgetSetupPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return PAGER_COUNT;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            // The default label sits on case 0, so any position other than 1 yields the info page.
            default:
            case 0:
                return AutouploadInfoFragment.newInstance();
            case 1:
                return AutouploadDirectoryFragment.newInstance();
        }
    }
}
