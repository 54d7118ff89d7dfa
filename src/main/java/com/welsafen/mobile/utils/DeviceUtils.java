/*
 * Detects Amazon hardware by an exact, case-sensitive comparison of Build.MANUFACTURER with
 * "Amazon".
 */
package com.welsafen.mobile.utils;

import android.os.Build;

public final class DeviceUtils {
    public static boolean isAmazonDevice() {
        return "Amazon".equals(Build.MANUFACTURER);
    }
}
