/*
 * Checks the download-to-device path end to end. A helper fragment is added to the main activity
 * and given one server file row, and the test then reads the request that Robolectric's shadow
 * DownloadManager captured. It replays that request itself with HttpURLConnection, copying the
 * recorded URL and headers, and expects the server to answer 200 with the file's text. The request
 * alone must therefore be enough for the server to return the file.
 */
package com.welsafen.mobile.offline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.util.Pair;

import com.welsafen.mobile.FragmentDirectoryMarkForOfflineHelper;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** "Download" hands the file to the system download manager with a request that fetches it from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class DownloadToDeviceTest {

    @Test
    public void downloadManagerGetsARequestForTheServerFile() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        FragmentDirectoryMarkForOfflineHelper helper = new FragmentDirectoryMarkForOfflineHelper();
        // commitNow adds the helper before downloadToDisk is called, instead of queuing the
        // transaction for later.
        main.getSupportFragmentManager().beginTransaction().add(helper, FragmentDirectoryMarkForOfflineHelper.TAG).commitNow();

        // what ActionsStarter.onDownloadToDiskSelected calls once the storage permission is granted
        helper.downloadToDisk(new ArrayList<>(List.of(MarkOfflineTest.fileRow(main, "/Shared/Welcome.txt"))));
        ShadowDownloadManager downloads = shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE));
        // The enqueue happens after downloadToDisk returns, so the test polls the shadow's count
        // rather than reading it at once.
        Launcher.waitFor(() -> downloads.getRequestCount() == 1);
        DownloadManager.Request request = null;
        // The test doesn't know the request id, so it probes ids from 0 upward and stops at the
        // first id that has a request; the wait above ensures one was recorded.
        for (long id = 0; request == null; id++) request = downloads.getRequest(id);

        // the system download manager's fetch, with the request's url and headers
        HttpURLConnection fetch = (HttpURLConnection) new URL(shadowOf(request).getUri().toString()).openConnection();
        // Headers come as Pairs and are set before getResponseCode opens the connection, since
        // HttpURLConnection refuses request properties once connected.
        for (Pair<String, String> header : shadowOf(request).getRequestHeaders()) fetch.setRequestProperty(header.first, header.second);
        assertEquals(200, fetch.getResponseCode());
        // trim ignores surrounding whitespace, so only the file's words are compared.
        assertEquals("Welcome to Acme on the stand-in server.", new String(fetch.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim());
    }
}
