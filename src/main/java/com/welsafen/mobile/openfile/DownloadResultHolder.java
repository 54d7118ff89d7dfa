/*
 * Wraps a single DownloadResult in an immutable holder, which reaches OpenFileListener through its
 * onEvent(DownloadResultHolder) overload.
 */
package com.welsafen.mobile.openfile;

import com.welsafen.mobile.api.model.DownloadResult;

public final class DownloadResultHolder {

    private final DownloadResult downloadResult;

    public DownloadResultHolder(DownloadResult downloadResult) {
        this.downloadResult = downloadResult;
    }

    public DownloadResult getDownloadResult() {
        return downloadResult;
    }
}
