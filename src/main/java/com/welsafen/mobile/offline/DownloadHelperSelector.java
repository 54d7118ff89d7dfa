/*
 * Picks the downloader for a command: the disk helper when isDownloadToDisk is true, otherwise the
 * mark-for-offline helper; both fields are set by the members injector.
 */
package com.welsafen.mobile.offline;

public final class DownloadHelperSelector {
    DownloadToDiskHelper downloadToDiskHelper;
    OfflineDownloaderImpl markForOfflineHelper;

    public FileDownloader downloadHelperForCommand(DownloadUICommand command) {
        if (command.isDownloadToDisk) {
            return downloadToDiskHelper;
        } else {
            return markForOfflineHelper;
        }
    }
}
