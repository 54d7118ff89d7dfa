/*
 * Forwards a click, with the clicked view, to one of three MasterViewPager handlers chosen by the
 * id fixed at construction.
 */
package com.welsafen.mobile.main;

import android.view.View;

public final class MasterViewPagerClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final MasterViewPager f$0;

    public MasterViewPagerClickListener(MasterViewPager masterViewPager, int i) {
        this.$r8$classId = i;
        this.f$0 = masterViewPager;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.$r8$classId;
        MasterViewPager masterViewPager = this.f$0;
        // 0 is the smart folder snackbar and 1 the back button; any other id, not only 2, reaches
        // the account avatar handler.
        switch (i) {
            case 0:
                MasterViewPager.onSmartFolderSnackbarClicked(masterViewPager, view);
                return;
            case 1:
                MasterViewPager.onBackButtonClicked(masterViewPager, view);
                return;
            default:
                MasterViewPager.onAccountAvatarClicked(masterViewPager, view);
                return;
        }
    }
}
