/*
 * Reports that the network is down by inverting NetworkStatus.isAvailable for the context given at
 * construction.
 */
package com.welsafen.mobile.common;

import android.content.Context;

import app.common.util.NetworkStatus;

/**
 * Check network status.
 */

public final class NetworkStatusChecker {
    private final Context context;

    public NetworkStatusChecker(Context context) {
        this.context = context;
    }

    public boolean isNetworkDown() {
        return !NetworkStatus.isAvailable(context);
    }
}
