/*
 * Holds the original-file response and download result handed over by onOriginalFileDownloaded. It
 * then either passes them, with the stored command and context, to
 * FileDownloader.saveDownloadedFile, optionally for a given user, or deletes the downloaded file
 * on failure. Callers must deliver the result before calling either save method.
 */
package com.welsafen.mobile.sync;

import android.content.Context;

import com.welsafen.mobile.api.model.DownloadResult;
import com.welsafen.mobile.api.model.FileDownloader;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.api.model.HeaderResponseEntry;
import com.welsafen.user.User2;

import java.io.File;
import java.text.ParseException;

/**
 * Keeps the result of a downloaded file until it is saved or discarded.
 */
public final class DownloadedFileSaver {

    private final GetFileCommand getFileCommand;
    private final Context context;
    private DownloadResult downloadResult;
    private HeaderResponseEntry originalDownloadResponse;

    public DownloadedFileSaver(GetFileCommand getFileCommand, Context context) {
        this.getFileCommand = getFileCommand;
        this.context = context;
    }

    /**
     * Deletes the file at the result's location only if a result with a location has been
     * recorded; before onOriginalFileDownloaded runs it does nothing.
     */
    public void onFailure() {
        if (downloadResult != null && downloadResult.getFileLocation() != null) {
            File file = new File(downloadResult.getFileLocation());
            file.delete();
        }
    }

    public void onOriginalFileDownloaded(
            HeaderResponseEntry originalDownloadResponse, DownloadResult downloadResult) {
        this.originalDownloadResponse = originalDownloadResponse;
        this.downloadResult = downloadResult;
    }

    /**
     * Both save overloads read downloadResult, so onOriginalFileDownloaded has to have run first.
     */
    public void save() throws ParseException {
        FileDownloader.saveDownloadedFile(
                getFileCommand,
                originalDownloadResponse,
                new File(downloadResult.getFileLocation()),
                context);
    }

    public void save(User2 user) throws ParseException {
        FileDownloader.saveDownloadedFile(
                getFileCommand,
                originalDownloadResponse,
                new File(downloadResult.getFileLocation()),
                context,
                user);
    }

}
