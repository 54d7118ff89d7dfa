/*
 * Immutable pair of a total byte size and a file count; the constructor takes the size first.
 */
package com.welsafen.mobile.api.model;

public final class FolderSize {

    private final int fileCount;

    private final long size;

    public FolderSize(long size, int fileCount) {
        this.size = size;
        this.fileCount = fileCount;
    }

    public int getFileCount() {
        return fileCount;
    }

    public long getSize() {
        return size;
    }
}
