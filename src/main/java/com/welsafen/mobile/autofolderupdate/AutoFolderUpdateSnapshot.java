/*
 * Builds, for one folder, the list of its outdated files. It first requests the folder from the
 * server through the injected FileService, then reads the local directory database. The server
 * listing is thrown away; it only decides whether the local step runs. After a successful request,
 * the time of the check is saved as the folder's last snapshot timestamp. A 403 or 404 error from
 * the server posts AutoUpdateFolderRemovedEvent.
 */
package com.welsafen.mobile.autofolderupdate;

import com.welsafen.commons.exeptions.ApiIoException;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.FileItem;
import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.model.DirListing;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;

import events.AutoUpdateFolderRemovedEvent;

/**
 * Collects the outdated files of an auto-updated folder.
 */
public final class AutoFolderUpdateSnapshot {

    /**
     * Package-private so that the members injector in this package can set it. It is null until
     * injection, and snapshot then fails with NullPointerException.
     */
    FileService filesService;

    public AutoFolderUpdateSnapshot() {

    }

    /**
     * The local lookup and timestamp write run only after getDirectoryByPath emits. If it errors,
     * both are skipped. doOnError only observes, so the error still reaches the subscriber after
     * onSnapshotError has run.
     */
    public rx.Observable<ArrayList<FileItem>> snapshot(String folderPath) {
        return filesService
                .getDirectoryByPath(folderPath)
                // the fetched listing itself is not used
                .map(currentState -> null)
                .map(o -> collectOutdatedFiles(o, folderPath))
                .doOnError(AutoFolderUpdateSnapshot::onSnapshotError);
    }

    /**
     * Ignores the listing and always returns null; ActionDispatcher kind 0 routes to it.
     */
    static Object emptyResult(DirListing dirListing) {
        return null;
    }

    /**
     * The timestamp is taken after the outdated list is read, so it marks the moment this check
     * finished.
     */
    private static ArrayList<FileItem> collectOutdatedFiles(Object ignoreDirListingMaybeSaved, String folderPath) {
        ArrayList<FileItem> outdatedFiles = OutdatedFilesHelper.getOutdatedFiles(folderPath);
        long timeSent = Calendar.getInstance().getTimeInMillis();
        WelsafenAppObj.getDirDbHelper()
                .setLastAutoUpdateSnapshotTimestampForFolder(folderPath, timeSent);
        return outdatedFiles;
    }

    /**
     * Errors that are not ApiIoException, and codes other than 403 and 404, cause no event here.
     */
    static void onSnapshotError(Throwable throwable) {
        if (throwable instanceof ApiIoException) {
            switch (((ApiIoException) throwable).getCode()) {
                case 404:
                case 403:
                    EventBus.getDefault()
                            .post(new AutoUpdateFolderRemovedEvent());
                default:
                    break;
            }
        }
    }
}
