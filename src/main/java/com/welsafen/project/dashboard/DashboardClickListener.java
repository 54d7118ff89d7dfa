/*
 * Click listener that opens the map screen for one Radius item through the owning dashboard
 * fragment. Every clickType value leads to the same openMapActivity call, so the item given at
 * construction decides what is shown.
 */
package com.welsafen.project.dashboard;

import android.view.View;

import com.welsafen.seltaria.dao.Radius;

public final class DashboardClickListener implements View.OnClickListener {

    public final int clickType;
    public final ProjectDashboardFragment fragment;
    public final Radius item;

    public DashboardClickListener(ProjectDashboardFragment fragment, Radius item, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 0:
                fragment.openMapActivity(item);
                break;
            default:
                fragment.openMapActivity(item);
        }
    }
}
