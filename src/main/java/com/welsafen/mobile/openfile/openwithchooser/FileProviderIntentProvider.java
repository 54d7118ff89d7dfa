/*
 * Builds an ACTION_VIEW intent in the same way as FileIntentProvider. The difference is where the
 * file comes from: OpenFileHelper.getFileToShare picks it from the row path and via, not the row
 * path alone. The URI comes from WelsafenFileProvider and gets a MIME type from the row name.
 * Write access is granted unless requiresWrite is false.
 */
package com.welsafen.mobile.openfile.openwithchooser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.files.FileTypes;
import com.welsafen.mobile.fileprovider.WelsafenFileProvider;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.OpenFileHelper;

import java.io.File;

public final class FileProviderIntentProvider implements OpenWithIntentProvider {
    @Override
    public Intent provide(Context context, FileRow fileRow, int via) {
        // The three-argument form grants write access too.
        return provide(context, fileRow, via, true);
    }

    @Override
    public Intent provide(Context context, FileRow fileRow, int via, boolean requiresWrite) {
        // via is passed on with the path to choose which file is shared.
        final File fileToShare = OpenFileHelper.getFileToShare(context, fileRow.getPath(), via);
        final Uri fileUri = WelsafenFileProvider.provide(context, fileToShare);
        final String mimeType = FileTypes.getMimeType(fileRow.getName());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(fileUri, mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (requiresWrite) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        return intent;
    }
}
