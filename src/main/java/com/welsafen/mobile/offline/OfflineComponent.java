/*
 * Declares the injection targets for the offline screen: its fragment and offline actions
 * presenter, and it re-declares the inherited injection method for the generic actions presenter.
 */
package com.welsafen.mobile.offline;

import app.di2.ActionsComponent;

import com.welsafen.mobile.FragmentOffline;
import com.welsafen.mobile.actionpanel.fileactions.ActionsStarter;
import com.welsafen.mobile.actionpanel.fileactions.OfflineActionsStarter;

public interface OfflineComponent extends ActionsComponent {

    void inject(FragmentOffline frag);

    void inject(OfflineActionsStarter.OfflineUi presenter);

    @Override
    void inject(ActionsStarter.ActionsUi presenter);
}
