/*
 * Contract that turns one FileRow into a metadata string for display.
 */
package com.welsafen.mobile.common.ui.listing.metadataformatter;

import com.welsafen.mobile.model.FileRow;

public interface MetadataFormatter {
    String metadataForFileRow(FileRow fileRow);
}
