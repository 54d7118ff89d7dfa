/*
 * Event carrying a file row, posted on the EventBus after its preview thumbnail is stored.
 */
package com.welsafen.mobile.preview.image;

import com.welsafen.mobile.model.FileRow;

public final class FileRowEvent {

    private final FileRow fileRow;

    public FileRowEvent(FileRow fileRow) {
        this.fileRow = fileRow;
    }

    public FileRow getFileRow() {
        return fileRow;
    }
}
