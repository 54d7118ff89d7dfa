/*
 * Mediates between the settings view and AutoUploadRepository. init copies the stored Wi-Fi-only
 * flag and upload path into the view, a folder tap opens the selector preset to the current path,
 * and toggling the checkbox saves the flag.
 */
package com.welsafen.autoupload.widget.settings;

import app.autoupload.AutoUploadRepository;

import com.welsafen.scheduler.autoupload.AutoUploadSyncHelper;

public final class AutouploadWidgetSettingsPresenter {

    private final AutouploadWidgetSettingsView view;
    private final AutoUploadRepository dataProvider;
    private final AutoUploadSyncHelper autouploadSyncHelper;

    public AutouploadWidgetSettingsPresenter(AutouploadWidgetSettingsView view,
                                             AutoUploadRepository dataProvider,
                                             AutoUploadSyncHelper autouploadSyncHelper) {
        this.view = view;
        this.dataProvider = dataProvider;
        this.autouploadSyncHelper = autouploadSyncHelper;
    }

    public void init() {
        boolean isWifiOnly = dataProvider.isWifiOnly();
        view.setWifiCheckBoxChecked(isWifiOnly);
        String syncFolderPath = dataProvider.getUploadPath();
        view.setSyncFolderDirectory(syncFolderPath);
    }

    public void onSyncFolderDirectoryClicked() {
        // The stored path becomes the selector's starting location.
        String defaultUploadPath = dataProvider.getUploadPath();
        view.openSelectDirectoryActivity(defaultUploadPath);
    }

    public void onWifiOnlyCbClicked(boolean isChecked) {
        dataProvider.setWifiOnly(isChecked);
        // The save comes first, so anything the helper reads from the repository already has the
        // new flag.
        autouploadSyncHelper.forceReschedulePending();
    }

}
