/*
 * Common contract for both download paths, chosen per command by DownloadHelperSelector.
 */
package com.welsafen.mobile.offline;

import com.welsafen.mobile.model.FileRow;

import java.util.ArrayList;

public interface FileDownloader {
    void download(ArrayList<FileRow> rows);
}
