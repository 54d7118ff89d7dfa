/*
 * Resolves the app-specific external cache and files directories from the Context. When the
 * platform returns null for either one, it falls back to a hand-built path under the shared
 * external storage root.
 */
package com.welsafen.mobile.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class ExternalStorageDirs {
    private final Context context;

    public ExternalStorageDirs(Context context) {
        this.context = context;
    }

    /**
     * Builds <storage>/Android/data/<package>/cache/ and creates it. The mkdirs result is ignored,
     * so the returned File may not exist. getExternalFilesDir also uses this same cache path as
     * its fallback.
     */
    private File createAlternativeDirectory() {
        File file = new File(Environment.getExternalStorageDirectory(), "/Android/data/" + context.getPackageName() + "/cache/");
        file.mkdirs();
        return file;
    }

    public File getExternalCacheDir() {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            return createAlternativeDirectory();
        }

        return dir;
    }

    public String getExternalCacheDirAbsolutePath() {
        return getExternalCacheDir().getAbsolutePath();
    }

    public File getExternalFilesDir() {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            return createAlternativeDirectory();
        }

        return dir;
    }
}
