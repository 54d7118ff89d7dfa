/*
 * Gives file rows the base date, size and owner line. Folder rows show only their date, kept even
 * when it reads "N/A".
 */
package com.welsafen.mobile.common.ui.listing.metadataformatter;

import android.content.Context;

import com.welsafen.mobile.model.FileRow;

public final class FileMetadataFormatter extends BaseMetadataFormatter {

    public FileMetadataFormatter(Context context) {
        super(context);
    }

    @Override
    public String forFolder(FileRow row) {
        return new MetadataBuilder(row)
                .addDate()
                .build();
    }
}
