/*
 * Supplies the rows that openImagePreview uses as its pager list, in place of the lookup by
 * source.
 */
package com.welsafen.mobile.openfile;

import com.welsafen.mobile.model.FileRow;

import java.util.ArrayList;

public interface FileRowsProvider {
    ArrayList<FileRow> getRows();
}
