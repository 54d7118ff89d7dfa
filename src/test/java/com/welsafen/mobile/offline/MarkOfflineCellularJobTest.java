/*
 * Stores a large file on the server and reports the active network as cellular through
 * Robolectric's shadows, then marks the file offline via MarkOfflineFolderJobTest.markAsLocal. It
 * expects the warning dialog first and checks, after a half-second pause, that the file is not yet
 * local. It then presses the right button, waits for the syncing notification, runs the scheduled
 * MarkOfflineJobService, and waits for the file to become local.
 */
package com.welsafen.mobile.offline;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.welsafen.mobile.FragmentDirectoryMarkForOfflineHelper;
import com.welsafen.mobile.R;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.filesync.SystemJobs;
import com.welsafen.mobile.filesync.scheduler.MarkOfflineJobService;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** On cellular: a file over the size warning is kept offline only once the warning is accepted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class MarkOfflineCellularJobTest {

    @Test
    public void largeFileOnCellularIsKeptOnlyOnceTheWarningIsAccepted() {
        // 26 << 20 is 26 × 1,048,576 = 27,262,976 bytes, all zeros, since only the size matters
        // here.
        StandInServer.start().store().domain("acme").putFile("/Shared/Survey.bin", new byte[26 << 20], "alice", System.currentTimeMillis());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
        NetworkCapabilities cell = ShadowNetworkCapabilities.newInstance();
        shadowOf(cell).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        // The capabilities are attached to whichever network is active, so any check of the
        // current network's transport sees cellular.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), cell);
        FragmentDirectoryMarkForOfflineHelper helper = MarkOfflineFolderJobTest.markAsLocal(main, "/Shared/Survey.bin");

        // 26 MB is over the default cellular warning (25 MB): the warning, and nothing downloads before Continue
        WelsafenBottomButtonsDialog warning = MarkOfflineFolderJobTest.shown(helper, 835, null);
        // The pause gives a premature download time to happen, so the isLocal check below would
        // catch it.
        Launcher.pause(500);
        assertFalse(MarkOfflineFolderJobTest.isLocal("/Shared/Survey.bin"));
        // The right button accepts the warning; only after this press may the download be queued.
        MarkOfflineFolderJobTest.view(warning).findViewById(R.id.dialog_btn_right).performClick();

        MarkOfflineFolderJobTest.syncNotification(main, "Survey.bin", main.getString(R.string.syncing));
        // runScheduled runs the queued MarkOfflineJobService as the system would, so the download
        // happens here and not earlier.
        SystemJobs.runScheduled(MarkOfflineJobService.class);
        Launcher.waitFor(() -> MarkOfflineFolderJobTest.isLocal("/Shared/Survey.bin"));
    }
}
