/*
 * Callback that receives the open-file flow's events through overloads, plus openFile for sending
 * a command again.
 */
package com.welsafen.mobile.openfile;

public interface OpenFileListener {

    void onEvent(FilePathHolder event);

    void onEvent(DownloadResultHolder event);

    void onEvent(ToastEvent event);

    void onEvent(EventRequestRefresh eventRequestRefresh);

    void openFile(OpenFileCommand command);
}
