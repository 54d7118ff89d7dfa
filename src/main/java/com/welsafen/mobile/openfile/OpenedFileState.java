/*
 * Snapshot of an opened file's local path and optional timestamp. The fields are package-private
 * so that the parcel wrapper in this package can read them.
 */
package com.welsafen.mobile.openfile;

import org.parceler.Parcel;

@Parcel
public class OpenedFileState {
    String localFilePath;
    Long timestamp;

    public OpenedFileState(String localFilePath, Long timestamp) {
        this.localFilePath = localFilePath;
        this.timestamp = timestamp;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public Long getTimestamp() {
        return timestamp;
    }
}
