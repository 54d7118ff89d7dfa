/*
 * Holds a MasterViewPager, two strings, a search filter and a flag. When applied to a
 * MasterViewPagerAdapter, it calls doMySearchFragmentAction with them.
 */
package com.welsafen.mobile.main;

import kotlin.jvm.functions.Function1;

import app.search.SearchFilter;

public final class MasterViewPagerConsumerFunction implements Function1 {
    public final MasterViewPager f$0;
    public final String f$1;
    public final String f$2;
    public final SearchFilter f$3;
    public final boolean f$4;

    public MasterViewPagerConsumerFunction(MasterViewPager masterViewPager, String str, String str2, SearchFilter searchFilter, boolean flag) {
        this.f$0 = masterViewPager;
        this.f$1 = str;
        this.f$2 = str2;
        this.f$3 = searchFilter;
        this.f$4 = flag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Argument order differs from field order: the filter f$3 goes before the strings f$1 and
        // f$2, so changing the constructor must keep this mapping.
        return MasterViewPager.doMySearchFragmentAction(this.f$0, (MasterViewPagerAdapter) obj, this.f$3, this.f$1, this.f$2, this.f$4);
    }
}
