/*
 * Turns a MasterViewPager and an id fixed at construction into a one-argument function that routes
 * its value to one of eleven handlers. It casts the argument to what that handler needs: Unit for
 * signal events, a MasterViewPagerAdapter, a workgroup event, dialog info, a message id or a tab
 * type.
 */
package com.welsafen.mobile.main;

import com.welsafen.autocad.AutocadDownloadDialog;
import com.welsafen.mobile.notifications.routing.NotificationNavRouter;
import com.welsafen.workgroup.WorkgroupUpdates;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MasterViewPagerResultHandler implements Function1 {
    public final int $r8$classId;
    public final MasterViewPager f$0;

    public MasterViewPagerResultHandler(MasterViewPager masterViewPager, int i) {
        this.$r8$classId = i;
        this.f$0 = masterViewPager;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.$r8$classId;
        MasterViewPager masterViewPager = this.f$0;
        // Each id expects its own argument type; for example, id 5 needs an Integer and id 7 a
        // MasterTabType. A wrong type throws ClassCastException.
        switch (i) {
            case 0:
                return MasterViewPager.updateFileStoresAfterDomains(masterViewPager, (Unit) obj);
            case 1:
                return MasterViewPager.onBackPressedAction(masterViewPager, (MasterViewPagerAdapter) obj);
            case 2:
                return MasterViewPager.showNewPhotosSnackbarAction(masterViewPager, (Unit) obj);
            case 3:
                return MasterViewPager.onWorkgroupEventAction(masterViewPager, (WorkgroupUpdates.Event.Normal) obj);
            case 4:
                return MasterViewPager.showAutocadDownloadDialog(masterViewPager, (AutocadDownloadDialog.Info) obj);
            case 5:
                return MasterViewPager.showSnackbarMessageId(masterViewPager, (Integer) obj);
            case 6:
                return MasterViewPager.showCellularDataConfirmationAction(masterViewPager, (Unit) obj);
            case 7:
                return MasterViewPager.updateTopBarForTab(masterViewPager, (MasterTabType) obj);
            case 8:
                return MasterViewPager.updateTopBarAction(masterViewPager, (MasterViewPagerAdapter) obj);
            case 9:
                return MasterViewPager.switchToOfflineAction(masterViewPager, (MasterViewPagerAdapter) obj);
            // Ids 10 and above go to NotificationNavRouter.openNotificationsTab rather than to a
            // MasterViewPager method, with the pager and adapter as arguments.
            default:
                return NotificationNavRouter.openNotificationsTab(masterViewPager, (MasterViewPagerAdapter) obj);
        }
    }
}
