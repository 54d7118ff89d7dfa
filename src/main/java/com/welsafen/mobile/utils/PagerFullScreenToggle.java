/*
 * Full-screen controller for a preview pager that allows toggling only when the adapter is a
 * PreviewPagerAdapter and its current fragment is not a DownloadingPreviewFragment in password
 * mode.
 */
package com.welsafen.mobile.utils;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.welsafen.mobile.preview.fragment.DownloadingPreviewFragment;
import com.welsafen.mobile.preview.fragment.PreviewPagerAdapter;
import com.welsafen.mobile.universalpreview.previewing.UiVisibilityController;

public final class PagerFullScreenToggle extends BaseFullScreenController {
    private final PagerAdapter pagerAdapter;

    public PagerFullScreenToggle(UiVisibilityController uiVisibilityCoordinator, Context context, View parentView, PagerAdapter pagerAdapter) {
        super(uiVisibilityCoordinator, context, parentView);
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public boolean shouldToggle() {
        if (!(this.pagerAdapter instanceof PreviewPagerAdapter)) {
            // Any other adapter type blocks toggling entirely.
            return false;
        }
        Fragment someFragment = ((PreviewPagerAdapter) this.pagerAdapter).getCurrentFragment();
        if (someFragment != null && (someFragment instanceof DownloadingPreviewFragment) && ((DownloadingPreviewFragment) someFragment).isInPasswordMode()) {
            return false;
        }
        // A null current fragment still permits the toggle.
        return true;
    }
}
