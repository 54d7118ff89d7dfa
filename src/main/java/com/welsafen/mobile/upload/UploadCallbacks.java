/*
 * Declares what an upload screen host provides: reading and setting the target cloud path,
 * supplying the files to upload, and handling the upload click and the folder browser's continue
 * click.
 */
package com.welsafen.mobile.upload;

import java.util.ArrayList;

public interface UploadCallbacks {

    void setUploadPath(String path);

    String getUploadPath();

    ArrayList<UploadItem> getFilesToUpload();

    void onUploadClicked(ArrayList<UploadItem> files, boolean newVersionNotes, boolean skipNoteDialogEnabled);

    void onBrowserContinueClicked(String uploadPath);
}
