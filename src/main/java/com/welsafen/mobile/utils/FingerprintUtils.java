/*
 * Static helpers around the platform fingerprint and keyguard services: checking for sensor
 * hardware, checking for a usable enrolled fingerprint, and opening the security settings screen.
 */
package com.welsafen.mobile.utils;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.provider.Settings;

public final class FingerprintUtils {

    private FingerprintUtils() {
        //no instance
    }

    /**
     * Requires both services to exist, at least one enrolled fingerprint and a secure keyguard
     * such as a PIN, pattern or password. A missing service yields false instead of an exception.
     */
    public static boolean hasEnrolledFingerprints(Context context) {
        FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return fingerprintManager != null && keyguardManager != null && fingerprintManager.hasEnrolledFingerprints() && keyguardManager.isKeyguardSecure();
    }

    public static boolean isDeviceSupportingFingerprint(Context context) {
        FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        return fingerprintManager != null && fingerprintManager.isHardwareDetected();
    }

    /**
     * Opens the general security settings screen, where the user can set up a screen lock and
     * enrol fingerprints.
     */
    public static void startSettings(Context context) {
        Intent settings = new Intent(Settings.ACTION_SECURITY_SETTINGS);
        context.startActivity(settings);
    }
}
