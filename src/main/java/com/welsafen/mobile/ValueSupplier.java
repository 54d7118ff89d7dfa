/*
 * Kotlin no-argument supplier that, on each call, returns one app-wide value picked by
 * switching_field: user agent, upload session id and flag, API host name and token, device id, or
 * multiplatform session id and flag; any other value returns the result of
 * MasterViewPagerSyncSubscriber.clearFilestoresStatic.
 */
package com.welsafen.mobile;

import com.welsafen.mobile.main.MasterViewPagerSyncSubscriber;
import com.welsafen.mobile.providers.DeviceIdProvider;
import com.welsafen.mobile.utils.AppUtils;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final int switching_field;

    public ValueSupplier(int switchingField) {
        this.switching_field = switchingField;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Nothing is cached here, so each invoke reads the value from its source again.
        switch (this.switching_field) {
            case 0:
                return AppUtils.getUserAgent();
            case 1:
                return WelsafenAppObj.getUploadSessionId();
            case 2:
                return WelsafenAppObj.getUploadFlag();
            case 3:
                return WelsafenAppObj.getApiHostname();
            case 4:
                return WelsafenAppObj.getApiToken();
            // Case 5 returns the same value as case 0.
            case 5:
                return AppUtils.getUserAgent();
            case 6:
                return DeviceIdProvider.provide();
            case 7:
                return WelsafenAppObj.getMultiplatformSessionId();
            case 8:
                return WelsafenAppObj.getMultiplatformFlag();
            default:
                return MasterViewPagerSyncSubscriber.clearFilestoresStatic();
        }
    }
}
