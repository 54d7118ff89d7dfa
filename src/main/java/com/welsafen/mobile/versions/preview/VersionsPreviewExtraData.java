/*
 * Parceler-serialized holder for the FileRow shared by all version pages. TAG is the key for it in
 * intents and fragment arguments.
 */
package com.welsafen.mobile.versions.preview;

import com.welsafen.mobile.model.FileRow;

import org.parceler.Parcel;

@Parcel
public class VersionsPreviewExtraData {
    public static final String TAG = "VersionsPreviewExtraData";
    FileRow fileRow;

    public VersionsPreviewExtraData(FileRow fileRow) {
        this.fileRow = fileRow;
    }

    public FileRow getFileRow() {
        return fileRow;
    }
}
