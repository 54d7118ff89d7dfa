package com.welsafen.autoupload.widget;

import android.net.Uri;

/**
 * Element of the auto-upload list.
 */
public final class AutouploadItem {

  private final String filename;
  private final String fileMetadata;
  private final String uri;
  /**
   * Starts at 0, which isProgressIndeterminate treats as indeterminate until a real value arrives.
   */
  private int progress = 0;
  private Status status;

  public AutouploadItem(String filename, String fileMetadata, String uri, Status status) {
    this.filename = filename;
    this.fileMetadata = fileMetadata;
    this.uri = uri;
    this.status = status;
  }

  /**
   * Returns status of the item.
   */
  public Status getStatus() {
    return status;
  }

  /**
   * Returns progress of synchronization of the current item.
   */
  public int getProgress() {
    return progress;
  }

  /**
   * Returns file name of the item.
   */
  public String getFilename() {
    return filename;
  }

  /**
   * Returns file metadata of the item.
   */
  public String getFileMetadata() {
    return fileMetadata;
  }

  public Uri getUri() {
    return Uri.parse(this.uri);
  }

  public void setStatus(Status status) {
    this.status = status;
  }

  public void setProgress(int progress) {
    this.progress = progress;
  }

  /**
   * Both ends count as indeterminate: 0 and 100 give true, while 1 to 99 and any other value give
   * false.
   */
  public boolean isProgressIndeterminate() {
    return progress == 0 || progress == 100;
  }

  public enum Status{
    PROCESSING, TO_SYNC, SYNCING, FAILED, COMPLETED,
  }

}
