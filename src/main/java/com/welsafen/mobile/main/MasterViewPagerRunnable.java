/*
 * Runs a MasterViewPager action as a Runnable: id 0 checks intent actions, and any other id runs
 * the uploads scheduled message.
 */
package com.welsafen.mobile.main;

public final class MasterViewPagerRunnable implements Runnable {
    public final int $r8$classId;
    public final MasterViewPager f$0;

    public MasterViewPagerRunnable(MasterViewPager masterViewPager, int i) {
        this.$r8$classId = i;
        this.f$0 = masterViewPager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.$r8$classId;
        MasterViewPager masterViewPager = this.f$0;
        switch (i) {
            case 0:
                MasterViewPager.checkActionsOnIntentAction(masterViewPager);
                return;
            default:
                MasterViewPager.onUploadsScheduledMessage(masterViewPager);
                return;
        }
    }
}
