/*
 * Forwards a view click to one of three static handlers, chosen by the action number given at
 * construction.
 */
package com.welsafen.mobile.offline;

import android.view.View;

public final class OfflineClickListener implements View.OnClickListener {
    public final int action;

    public OfflineClickListener(int action) {
        this.action = action;
    }

    // The action index selects which click handler runs.
    @Override
    public final void onClick(View view) {
        // Action 0 toggles a checkbox and 1 goes to the domain switching dialog; every other
        // value, negative ones included, reaches the default call.
        switch (action) {
            case 0:
                com.welsafen.mobile.offline.OfflineDirectoryAdapter.toggleCheckbox(view);
                return;
            case 1:
                com.welsafen.mobile.sidenav.domainswitching.DomainSwitchingDialog.ignoreClick(view);
                return;
            default:
                sdk.pendo.io.z8.a_2.b(view);
                return;
        }
    }
}
