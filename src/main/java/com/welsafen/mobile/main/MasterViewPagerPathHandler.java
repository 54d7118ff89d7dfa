/*
 * Captures search inputs together with a pager and its adapter, and when given a Boolean result
 * calls doMySearchOnResult with them.
 */
package com.welsafen.mobile.main;

import kotlin.jvm.functions.Function1;

import app.search.SearchFilter;

public final class MasterViewPagerPathHandler implements Function1 {
    public final MasterViewPager f$0;
    public final MasterViewPagerAdapter f$1;
    public final SearchFilter f$2;
    public final String f$3;
    public final String f$4;
    public final boolean f$5;

    /**
     * The assignment order here does not matter, but invoke passes the strings f$3 and f$4 before
     * the adapter f$1 and the filter f$2.
     */
    public MasterViewPagerPathHandler(MasterViewPager masterViewPager, MasterViewPagerAdapter masterViewPagerAdapter, SearchFilter searchFilter, String str, String str2, boolean flag) {
        this.f$0 = masterViewPager;
        this.f$3 = str;
        this.f$4 = str2;
        this.f$1 = masterViewPagerAdapter;
        this.f$2 = searchFilter;
        this.f$5 = flag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A null argument casts to a null Boolean rather than false, and is passed on as null.
        return MasterViewPager.doMySearchOnResult(this.f$0, this.f$3, this.f$4, this.f$1, this.f$2, this.f$5, (Boolean) obj);
    }
}
