/*
 * Decides whether an upload may start, reading the connection type from NetworkStatus on each
 * call.
 */
package com.welsafen.autoupload.widget.sync;

import android.content.Context;

import app.common.util.NetworkStatus;

public final class UploadingPolicy {
    private final Context context;

    public UploadingPolicy(Context context) {
        this.context = context;
    }

    public boolean isUploadingAllowed(boolean wifiOnlyEnabled) {
        boolean isWifi = NetworkStatus.isWifi(context);

        // Blocks only when Wi-Fi-only is on and the device is off Wi-Fi.
        if (wifiOnlyEnabled && !isWifi) {
            return false;
        } else {
            return true;
        }
    }
}
