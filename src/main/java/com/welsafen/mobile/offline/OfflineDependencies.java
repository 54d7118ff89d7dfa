/*
 * Holds four objects passed in through the constructor: the offline actions starter, the listing
 * view model, the offline view and the file-update size warning. It returns each one unchanged
 * from a matching getter. The class is annotated as a Dagger module, but it only stores and hands
 * back these instances. It creates or configures none of them.
 */
package com.welsafen.mobile.offline;

import dagger.Module;

import com.welsafen.mobile.actionpanel.fileactions.OfflineActionsStarter;

import talreno.FileUpdateSizeWarning;

@Module
public final class OfflineDependencies {

    private final OfflineActionsStarter offlineActionsStarter;
    private final OfflineListingViewModel offlineListingViewModel;
    private final OfflineView offlinePresenter;
    private final FileUpdateSizeWarning updatePresenter;

    /**
     * Every field is final and set only here, so each getter returns the same instance for the
     * module's whole lifetime.
     */
    public OfflineDependencies(OfflineListingViewModel offlineListingViewModel, OfflineActionsStarter offlineActionsStarter, OfflineView offlinePresenter, FileUpdateSizeWarning updatePresenter) {
        this.offlineListingViewModel = offlineListingViewModel;
        this.offlineActionsStarter = offlineActionsStarter;
        this.offlinePresenter = offlinePresenter;
        this.updatePresenter = updatePresenter;
    }

    public OfflineActionsStarter offlineActionsStarter() {
        return offlineActionsStarter;
    }

    public OfflineListingViewModel offlineListingViewModel() {
        return offlineListingViewModel;
    }

    /**
     * Despite the getter's name, this returns the OfflineView passed as the third constructor
     * argument.
     */
    public OfflineView offlinePresenter() {
        return offlinePresenter;
    }

    public FileUpdateSizeWarning updatePresenter() {
        return updatePresenter;
    }
}
