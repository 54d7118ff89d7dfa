/*
 * Screen operations the settings presenter calls: open the folder selector, show the path and set
 * the Wi-Fi box.
 */
package com.welsafen.autoupload.widget.settings;

public interface AutouploadWidgetSettingsView {
    void openSelectDirectoryActivity(String defaultUploadLocation);

    void setSyncFolderDirectory(String path);

    void setWifiCheckBoxChecked(boolean checked);
}
