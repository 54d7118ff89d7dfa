/*
 * Turns off a WebView's access to content providers and file URLs, including access from file URLs
 * to other file URLs and to any origin. It must run on the settings before pages are loaded.
 */
package com.welsafen.mobile.utils;

import android.webkit.WebSettings;

public final class WebSecurityUtils {
    public static void disableFileAndContentAccess(WebSettings webSettings) {
        webSettings.setAllowContentAccess(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
    }
}
