/*
 * Uses the row's parent path as its metadata text for files and folders alike, with the path split
 * left to getParentPath.
 */
package com.welsafen.mobile.common.ui.listing.metadataformatter;

import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.mobile.model.FileRow;

public final class ParentPathMetadataFormatter implements MetadataFormatter {
    @Override
    public String metadataForFileRow(FileRow fileRow) {
        return FileNameUtilsKt.getParentPath(fileRow.getPath());
    }
}
