/*
 * Downloads file rows to disk. It posts one download-in-progress message on the default EventBus,
 * then hands each row to DownloadManagerHelper together with a fresh value from baseUrlProvider.
 */
package com.welsafen.mobile.offline;

import android.content.Context;

import app.holder.MessageHolder;
import app.tokens.CfsTokenProvider;
import com.welsafen.mobile.R;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.universalpreview.previewing.DownloadManagerHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public final class DownloadToDiskHelper implements FileDownloader {
    DownloadManagerHelper downloadManagerHelper;
    Context context;
    CfsTokenProvider baseUrlProvider;

    @Override
    public void download(ArrayList<FileRow> rows) {
        // An empty list posts no message and starts no download; a null list throws
        // NullPointerException here.
        if (rows.isEmpty()) return;
        String fileNotification = context.getString(R.string.download_in_progress);
        EventBus.getDefault().post(new MessageHolder(fileNotification));
        for (FileRow row : rows) {
            downloadManagerHelper.download(baseUrlProvider.provide(), row);
        }
    }
}
