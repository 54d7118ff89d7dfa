/*
 * Mark-for-offline helper that hands the choice of FileDownloader to an injected
 * DownloadHelperSelector and ignores the marking-started callback.
 */
package com.welsafen.mobile.universalpreview.previewing;

import android.os.Bundle;

import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.offline.DownloadHelperSelector;
import com.welsafen.mobile.offline.DownloadUICommand;
import com.welsafen.mobile.offline.FileDownloader;
import com.welsafen.mobile.offline.MarkForOfflineHelper;

public class UPFolderMarkForOfflineHelper extends MarkForOfflineHelper {
    public static final String TAG = "UPFolderMarkForOfflineHelper";
    /**
     * Injected in onCreate; downloadHelperForCommand delegates to it, so it must not run before
     * injection.
     */
    DownloadHelperSelector downloadHelperProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WelsafenAppObj.get(getContext()).getApplicationComponent().inject(this);
    }

    @Override
    public void onMarkingOfflineStarted() {
        //NOOP
    }

    @Override
    public FileDownloader downloadHelperForCommand(DownloadUICommand command) {
        return downloadHelperProvider.downloadHelperForCommand(command);
    }
}
