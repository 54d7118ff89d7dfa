/*
 * Converts the user's stored cellular and Wi-Fi size choices into byte thresholds. Choice 0 gives
 * 1 MiB (1,048,576 bytes), 1 gives 5 MiB, 2 gives 10 MiB and 3 gives 25 MiB. Any other value gives
 * Long.MAX_VALUE, which no file size can exceed. The Context parameter is not read.
 */
package com.welsafen.mobile.autofolderupdate;

import android.content.Context;

import com.welsafen.mobile.common.model.UserSettings;

public final class AutoUpdateSizeLimits {

    public final static int NETWORK_TYPE_ALL = 0;
    public final static int NETWORK_TYPE_WIFI = 1;
    public final static int NETWORK_TYPE_OFF = 2;


    /**
     * Example: a stored choice of 3 yields 25 * 1024 * 1024 = 26,214,400 bytes. The 1024L keeps
     * the product in long arithmetic.
     */
    public static long getAutoUpdateCellWarningSize(final Context context) {
        switch (UserSettings.get().getAutoUpdateCellSize()) {
            case 0:
                return 1024L * 1024;
            case 1:
                return 5 * 1024L * 1024;
            case 2:
                return 10 * 1024L * 1024;
            case 3:
                return 25 * 1024L * 1024;
            default:
                return Long.MAX_VALUE;
        }
    }

    /**
     * Same table as the cellular method but driven by the Wi-Fi setting, so a change to the
     * choices has to be made in both switches.
     */
    public static long getAutoUpdateWifiWarningSize(final Context context) {
        switch (UserSettings.get().getAutoUpdateWifiSize()) {
            case 0:
                return 1024L * 1024;
            case 1:
                return 5 * 1024L * 1024;
            case 2:
                return 10 * 1024L * 1024;
            case 3:
                return 25 * 1024L * 1024;
            default:
                return Long.MAX_VALUE;
        }
    }
}
