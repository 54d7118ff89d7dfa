/*
 * Folder rows show their date, omitted when it is "N/A", then their whitespace-collapsed
 * description. File rows keep the base line.
 */
package com.welsafen.mobile.common.ui.listing.metadataformatter;

import android.content.Context;

import com.welsafen.mobile.model.FileRow;

public final class FolderMetadataFormatter extends BaseMetadataFormatter {

    public FolderMetadataFormatter(Context context) {
        super(context);
    }

    @Override
    public String forFolder(FileRow row) {
        return new MetadataBuilder(row)
                .addDateIfPresent()
                .addDescription()
                .build();
    }
}
