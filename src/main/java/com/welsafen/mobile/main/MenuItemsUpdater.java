/*
 * Captures a pager and fourteen menu items. When applied to a MasterViewPagerAdapter, it calls
 * updateMenuItemsVisibility with all of them plus the adapter.
 */
package com.welsafen.mobile.main;

import android.view.MenuItem;

import kotlin.jvm.functions.Function1;

public final class MenuItemsUpdater implements Function1 {
    /**
     * The fields are declared in text order, so f$10 to f$14 come before f$2; the constructor and
     * invoke both use numeric order f$1 to f$14, which is the order that counts.
     */
    public final MasterViewPager f$0;
    public final MenuItem f$1;
    public final MenuItem f$10;
    public final MenuItem f$11;
    public final MenuItem f$12;
    public final MenuItem f$13;
    public final MenuItem f$14;
    public final MenuItem f$2;
    public final MenuItem f$3;
    public final MenuItem f$4;
    public final MenuItem f$5;
    public final MenuItem f$6;
    public final MenuItem f$7;
    public final MenuItem f$8;
    public final MenuItem f$9;

    /**
     * Each menuItemN parameter lands in f$N, for example menuItem10 in f$10, and invoke passes
     * them in that sequence. Swapping two arguments at the call site swaps the items
     * updateMenuItemsVisibility gets in those positions.
     */
    public MenuItemsUpdater(MasterViewPager masterViewPager, MenuItem menuItem, MenuItem menuItem2, MenuItem menuItem3, MenuItem menuItem4, MenuItem menuItem5, MenuItem menuItem6, MenuItem menuItem7, MenuItem menuItem8, MenuItem menuItem9, MenuItem menuItem10, MenuItem menuItem11, MenuItem menuItem12, MenuItem menuItem13, MenuItem menuItem14) {
        this.f$0 = masterViewPager;
        this.f$1 = menuItem;
        this.f$2 = menuItem2;
        this.f$3 = menuItem3;
        this.f$4 = menuItem4;
        this.f$5 = menuItem5;
        this.f$6 = menuItem6;
        this.f$7 = menuItem7;
        this.f$8 = menuItem8;
        this.f$9 = menuItem9;
        this.f$10 = menuItem10;
        this.f$11 = menuItem11;
        this.f$12 = menuItem12;
        this.f$13 = menuItem13;
        this.f$14 = menuItem14;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a MasterViewPagerAdapter, or the cast throws ClassCastException.
        return MasterViewPager.updateMenuItemsVisibility(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, this.f$14, (MasterViewPagerAdapter) obj);
    }
}
