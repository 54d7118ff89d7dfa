/*
 * Supplies the displayed FileRow items as a concrete, mutable ArrayList.
 */
package com.welsafen.mobile.actionpanel.fileactions;

import com.welsafen.mobile.model.FileRow;

import java.util.ArrayList;

public interface FileRowsProvider {

    ArrayList<FileRow> displayedFileRows();
}
