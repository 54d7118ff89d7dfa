/*
 * Builds an ACTION_VIEW intent for the file at the row's own path. The file is served as a
 * WelsafenFileProvider URI, with a MIME type taken from the row's name. Read access is always
 * granted.
 */
package com.welsafen.mobile.openfile.openwithchooser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.files.FileTypes;
import com.welsafen.mobile.fileprovider.WelsafenFileProvider;
import com.welsafen.mobile.model.FileRow;

import java.io.File;

public final class FileIntentProvider implements OpenWithIntentProvider {

    @Override
    public Intent provide(Context context, FileRow fileRow, int via) {
        // Defaults requiresWrite to true, so this overload grants both read and write URI
        // permissions.
        return provide(context, fileRow, via, true);
    }

    @Override
    public Intent provide(Context context, FileRow fileRow, int via, boolean requiresWrite) {
        final File fileToShare = new File(fileRow.getPath());
        // The receiving app gets a content URI rather than the raw path, and it reads through the
        // permission flags added below.
        final Uri fileUri = WelsafenFileProvider.provide(context, fileToShare);
        final String mimeType = FileTypes.getMimeType(fileRow.getName());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(fileUri, mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // provide(context, row, via, false) yields a read-only grant; any other call also grants
        // write.
        if (requiresWrite) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        return intent;
    }
}
