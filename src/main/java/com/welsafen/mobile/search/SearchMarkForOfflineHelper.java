/*
 * Offline-marking helper for search results that skips the started indication and hands download
 * helper lookup to an injected DownloadHelperSelector. The selector is injected in onCreate, so
 * downloadHelperForCommand must not run before it.
 */
package com.welsafen.mobile.search;

import android.os.Bundle;

import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.offline.DownloadHelperSelector;
import com.welsafen.mobile.offline.DownloadUICommand;
import com.welsafen.mobile.offline.FileDownloader;
import com.welsafen.mobile.offline.MarkForOfflineHelper;

import javax.inject.Inject;

public class SearchMarkForOfflineHelper extends MarkForOfflineHelper {

    public static final String TAG = "SearchMarkForOfflineHelper";
    @Inject
    DownloadHelperSelector downloadHelperProvider;

    @Override
    public void onMarkingOfflineStarted() {
        //Not maintaining offline marked indications in search results
    }

    @Override
    public FileDownloader downloadHelperForCommand(DownloadUICommand command) {
        return downloadHelperProvider.downloadHelperForCommand(command);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills downloadHelperProvider; a call to downloadHelperForCommand before this would hit a
        // null field.
        WelsafenAppObj.get(getContext()).getApplicationComponent().inject(this);
    }
}
