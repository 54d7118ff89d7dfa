/*
 * Keeps one DownloadUICommand in a ViewModel, so the command outlives configuration changes of its
 * screen; getDownloadUICommand returns null until a command is set.
 */
package com.welsafen.mobile.offline;

import androidx.lifecycle.ViewModel;

/**
 * Holds the {@link DownloadUICommand} of a pending download.
 */
public final class DownloadUICommandViewModel  extends ViewModel {

    private DownloadUICommand downloadUICommand;

    public DownloadUICommand getDownloadUICommand() {
        return downloadUICommand;
    }

    public void setDownloadUICommand(DownloadUICommand downloadUICommand) {
        this.downloadUICommand = downloadUICommand;
    }
}
