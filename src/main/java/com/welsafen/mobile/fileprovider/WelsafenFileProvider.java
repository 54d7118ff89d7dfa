package com.welsafen.mobile.fileprovider;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import androidx.core.content.FileProvider;

/**
 * FileProvider subclass that serves files under the app's own authority.
 */
public class WelsafenFileProvider extends FileProvider {
    /**
     * Create Uri from file path to provide access to other applications
     *
     * @param ctx  Context to use
     * @param file Filepath for which Uri will be provided
     * @return Generated Uri
     */
    public static Uri provide(Context ctx, File file) {
        // The authority must match a provider this app declares, and the file must lie under that
        // provider's configured paths, or getUriForFile throws.
        return FileProvider.getUriForFile(ctx, "com.welsafen.mobile.fileprovider", file);
    }
}
