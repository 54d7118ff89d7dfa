/*
 * Two-valued choice for whether recipients may download shared items; each constant supplies a
 * localized label through toString, a description string resource id and a protection value
 * string.
 */
package com.welsafen.mobile.send;

import com.welsafen.mobile.R;
import app.resources9.AppResources;
import app.text.StringUtilsKt;

public enum AllowDownloadsOption {
    YES,
    NO;

    @Override
    public String toString() {
        // Returns the localized yes or no text, so an ArrayAdapter holding these constants shows
        // it as the row label; the default branch returns the empty string from StringUtilsKt
        // instead.
        int resId = 0;
        switch (this) {
            case YES:
                resId = R.string.yes;
                break;
            case NO:
                resId = R.string.no;
                break;
            default:
                return StringUtilsKt.empty();
        }

        return getStringFromResId(resId);
    }

    /**
     * Returns a string resource id, not text, so callers must resolve it, as the spinner adapter
     * does through setText(int).
     */
    public int getDescResId() {
        int resId = 0;
        switch (this) {
            case YES:
                resId = R.string.allow_downloads_yes;
                break;
            case NO:
                resId = R.string.allow_downloads_no;
                break;
        }
        return resId;
    }

    private String getStringFromResId(int resId) {
        return AppResources.INSTANCE.getString(resId);
    }

    /**
     * YES maps to NONE and NO maps to PREVIEW.
     */
    public String getProtectionValue() {
        String value = null;
        switch (this) {
            case YES:
                value = "NONE";
                break;
            case NO:
                value = "PREVIEW";
                break;
        }
        return value;
    }
}
