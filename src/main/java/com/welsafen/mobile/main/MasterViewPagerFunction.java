/*
 * Wraps a Function1 and, when applied to a MasterViewPagerAdapter, hands both to one of four
 * MasterViewPager actions chosen by the id fixed at construction.
 */
package com.welsafen.mobile.main;

import kotlin.jvm.functions.Function1;

public final class MasterViewPagerFunction implements Function1 {
    public final int $r8$classId;
    public final Function1 f$0;

    public MasterViewPagerFunction(int i, Function1 function1) {
        this.$r8$classId = i;
        this.f$0 = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.$r8$classId;
        Function1 function1 = this.f$0;
        // The cast comes before the switch, so every id expects a MasterViewPagerAdapter. 0 to 2
        // select the embedded fragment, current fragment and action starter view actions, and any
        // other id reaches the directory action.
        MasterViewPagerAdapter masterViewPagerAdapter = (MasterViewPagerAdapter) obj;
        switch (i) {
            case 0:
                return MasterViewPager.findEmbeddedFragmentAction(function1, masterViewPagerAdapter);
            case 1:
                return MasterViewPager.getCurrentFragmentAction(function1, masterViewPagerAdapter);
            case 2:
                return MasterViewPager.getActionStarterViewAction(function1, masterViewPagerAdapter);
            default:
                return MasterViewPager.getFragmentDirectoryAction(function1, masterViewPagerAdapter);
        }
    }
}
