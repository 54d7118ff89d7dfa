/*
 * One listener class serves two menu rows and picks the fragment callback by the index given at
 * construction.
 */
package com.welsafen.mobile.more;

import android.view.View;

public final class MoreMenuClickListener implements View.OnClickListener {
    public final int index;
    public final MoreMenuFragment fragment;

    public MoreMenuClickListener(MoreMenuFragment moreMenuFragment, int index) {
        this.index = index;
        this.fragment = moreMenuFragment;
    }

    @Override
    public final void onClick(View view) {
        MoreMenuFragment moreMenuFragment = this.fragment;
        // Index 0 opens customize. Every other value, not just 1, goes to settings.
        switch (this.index) {
            case 0:
                moreMenuFragment.onCustomizeClicked(view);
                return;
            default:
                moreMenuFragment.onSettingsClicked(view);
                return;
        }
    }
}
