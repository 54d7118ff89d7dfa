/*
 * Marks a previewed file for offline use and picks a downloader for each command. Disk downloads
 * go to the injected DownloadToDiskHelper. Other downloads go through an inner helper that joins a
 * preview download already running for the same path, or else starts a new DownloadFileTask. On
 * success it refreshes the host ImagePagerViewController with the file's stored row. Both
 * downloaders are set in onCreate, so downloadHelperForCommand returns null before that.
 */
package com.welsafen.mobile.preview;

import android.os.Bundle;

import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.api.model.DownloadResult;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.common.DownloadFileTask;
import com.welsafen.mobile.common.ui.ProgressWrapper;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.offline.DownloadToDiskHelper;
import com.welsafen.mobile.offline.DownloadUICommand;
import com.welsafen.mobile.offline.FileDownloader;
import com.welsafen.mobile.offline.MarkForOfflineHelper;
import com.welsafen.mobile.preview.fragment.DownloadingPreviewFragment;

import java.util.ArrayList;

public class PreviewMarkForOfflineHelper extends MarkForOfflineHelper {

    public static final String TAG = "PreviewMarkForOfflineHelper";
    /**
     * This is created in onCreate and stays null until then.
     */
    FileDownloader uiBlockingDownloadHelper;
    /**
     * This is assigned by the application component's inject call in onCreate.
     */
    DownloadToDiskHelper downloadToDiskHelper;

    @Override
    public void onMarkingOfflineStarted() {
        // do nothing
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate and before any download is picked, so
        // downloadToDiskHelper is set by the time commands arrive.
        WelsafenAppObj.get(getContext()).getApplicationComponent().inject(this);
        uiBlockingDownloadHelper = new UiBlockingDownloadHelper();
    }

    @Override
    public FileDownloader downloadHelperForCommand(DownloadUICommand downloadUICommand) {
        // For example, a command with isDownloadToDisk true goes to the injected disk helper,
        // while any other command shows its progress through the preview.
        if (downloadUICommand.isDownloadToDisk) {
            return downloadToDiskHelper;
        } else {
            return uiBlockingDownloadHelper;
        }
    }

    public final class UiBlockingDownloadHelper implements FileDownloader {

        /**
         * On success, looks the file up in the local directory database by the command's path and
         * gives that row to the controller. Errors and user cancellation are ignored here.
         */
        public ProgressWrapper.ProgressCallback<DownloadResult> markOfflineCallback = new ProgressWrapper.ProgressCallback<DownloadResult>() {
            @Override
            public void onSuccess(DownloadResult result) {
                final FileRow rowAtAbsolutePath = WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath(result.getCommand().getPath());
                ((ImagePagerViewController) getActivity()).update(rowAtAbsolutePath);
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onCancelledByUser() {

            }
        };

        /**
         * The constructor is private, so only the outer helper creates this downloader.
         */
        private UiBlockingDownloadHelper() {
        }

        private boolean tryConnectWithExistingDownload(FileRow file, ProgressWrapper.ProgressCallback<DownloadResult> callback) {
            // The host activity must be an ImagePagerViewController, which tracks preview download
            // fragments by file path.
            DownloadingPreviewFragment existingDownloader = ((ImagePagerViewController) getActivity()).getDownloadingPreviewFragment(file.getPath());

            // With no fragment, or one that has stopped downloading, this returns false and the
            // caller starts a fresh download. Otherwise the callback is attached to the running
            // download, so the file is not fetched twice.
            if (null == existingDownloader || !existingDownloader.isDownloading()) {
                return false;
            } else {
                existingDownloader.connect(callback);
                return true;
            }
        }

        @Override
        public void download(ArrayList<FileRow> items) {
            // Exactly one file is accepted. An empty or longer list throws
            // IllegalArgumentException.
            if (items.size() != 1) {
                throw new IllegalArgumentException();
            }

            FileRow file = items.get(0);

            if (!tryConnectWithExistingDownload(items.get(0), markOfflineCallback)) {
                GetFileCommand command = GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(
                        file, getContext(), true);
                // The task runs with the same success callback as an attached existing download.
                new DownloadFileTask(getActivity(), markOfflineCallback).execute(command);
            }
        }

    }
}
