/*
 * Wraps one of two MasterViewPager actions as a no-argument function, selected by the id fixed at
 * construction, and returns that action's result.
 */
package com.welsafen.mobile.main;

import kotlin.jvm.functions.Function0;

public final class MasterViewPagerSupplier implements Function0 {
    public final int $r8$classId;
    public final MasterViewPager f$0;

    public MasterViewPagerSupplier(MasterViewPager masterViewPager, int i) {
        this.$r8$classId = i;
        this.f$0 = masterViewPager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$r8$classId;
        MasterViewPager masterViewPager = this.f$0;
        // 0 updates the storage info; every other id runs the intent actions handler.
        switch (i) {
            case 0:
                return MasterViewPager.updateStorageInfoAction(masterViewPager);
            default:
                return MasterViewPager.handleIntentActionsAction(masterViewPager);
        }
    }
}
