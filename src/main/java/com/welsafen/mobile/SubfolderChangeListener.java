/*
 * Callback that receives a download command, the new include-subfolders flag and the dialog.
 */
package com.welsafen.mobile;

import com.welsafen.mobile.offline.DownloadUICommand;

public interface SubfolderChangeListener {
  void onIncludeSubfoldersChanged(DownloadUICommand command, boolean includeSubfolders, DialogDownloadConfirmation dialog);
}
