/*
 * Stores per-account auto-upload settings in SharedPreferences. Every read or write reopens the
 * preferences file whose name joins AUTOUPLOAD_DATA, the sanitized domain and the username of the
 * currently stored user, so after a user or domain change the same calls reach a different file.
 * Writes use apply(), which updates memory at once and saves to disk in the background.
 */
package com.welsafen.autoupload.widget;

import android.content.Context;
import android.content.SharedPreferences;

import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.utils.Sanitizer;

import app.text.StringUtilsKt;

public final class AutouploadSettings  {
    private static final String UPLOAD_DESTINATION = "com.welsafen.upload.destination";
    private static final String AUTOUPLOAD_DATA = "com.welsafen.autoupload.data";
    private static final String PHOTO_TAKEN_DIFF = "com.welsafen.autoupload.phototakendiff";
    private static final String WIFI_ONLY = "com.welsafen.autoupload.wifionly";

    private final Context context;

    public AutouploadSettings(Context context) {
        this.context = context;
    }

    private SharedPreferences getAutouploadSettings() {
        return context.getSharedPreferences(AUTOUPLOAD_DATA + Sanitizer.neutralize(getDomain()) + getUserName(), Context.MODE_PRIVATE);
    }

    private String getDomain() {
        return new LegacyUserProvider(context).get().getDomain(StringUtilsKt.empty());
    }

    public int getCurrentPhotoTakenCounterDiff() {
        return getAutouploadSettings().getInt(PHOTO_TAKEN_DIFF, 0);
    }

    public String getUploadPath() {
        return getAutouploadSettings().getString(UPLOAD_DESTINATION, null);
    }

    public String getUserName() {
        return new LegacyUserProvider(context).get().getUsername(StringUtilsKt.empty());
    }

    public boolean isWifiOnly() {
        // Defaults differ by key: Wi-Fi-only is true when never set, the photo counter diff is 0,
        // and the upload path is null.
        return getAutouploadSettings().getBoolean(WIFI_ONLY, true);
    }

    public void setCurrentPhotoTakenCounterDiff(int takenCounterDiff) {
        getAutouploadSettings().edit().putInt(PHOTO_TAKEN_DIFF, takenCounterDiff).apply();
    }

    public void setUploadPath(String path) {
        getAutouploadSettings().edit().putString(UPLOAD_DESTINATION, path).apply();
    }

    public void setWifiOnly(boolean isWifiOnly) {
        getAutouploadSettings().edit().putBoolean(WIFI_ONLY, isWifiOnly).apply();
    }
}
