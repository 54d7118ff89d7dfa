/*
 * Stores a starter action and deeplink in the app's default SharedPreferences so they outlive the
 * process; the getters return null when nothing is stored.
 */
package com.welsafen.mobile.login.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class SsoRedirectStore {

    private static final String ACTION_TAG = "SSORedirectHelper.ACTION_TAG";
    private static final String DEEPLINK = "SSORedirectHelper.DEEPLINK";

    private final SharedPreferences sharedPreferences;

    public SsoRedirectStore(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getStarterAction() {
        return sharedPreferences.getString(ACTION_TAG, null);
    }

    public String getStarterDeeplink() {
        return sharedPreferences.getString(DEEPLINK, null);
    }

    /**
     * Each apply updates memory at once and writes to disk in the background, one key per edit; a
     * null argument removes that key, so the matching getter returns null again.
     */
    public void setStarterData(String requestCode, String deepLink) {
        sharedPreferences.edit().putString(ACTION_TAG, requestCode).apply();
        sharedPreferences.edit().putString(DEEPLINK, deepLink).apply();

    }
}
