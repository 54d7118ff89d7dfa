/*
 * Drives the connectivity callbacks registered by the application object through one network loss
 * and return, then checks that sync jobs are pending again. The scheduler is emptied between the
 * two events, so any job found afterwards was scheduled after the availability callback ran. The
 * last check reads the first value of the file-sync component's network status stream and expects
 * it to report a connection.
 */
package com.welsafen.mobile.offlinesync;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetwork;

/** When the network comes back, the app's network callback reports it and the sync jobs are scheduled again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class NetworkChangeTest {

    @Test
    public void reconnectReschedulesTheSyncJobs() {
        Launcher.logInAsAlice();
        Context app = RuntimeEnvironment.getApplication();
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // ShadowNetwork.newInstance(1) makes a Network with id 1; the same object goes to both
        // loops so every callback sees one network leave and come back.
        Network network = ShadowNetwork.newInstance(1);

        // the system tells the callbacks WelsafenAppObj registered that the network went and came back
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) callback.onLost(network);
        // The pause lets work started by onLost finish before cancelAll, so a late job from the
        // loss cannot survive the clearing and satisfy the checks below.
        Launcher.pause(1000);
        // From here the scheduler is empty, so a pending job can only come from the onAvailable
        // loop that follows.
        scheduler.cancelAll();
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) callback.onAvailable(network);
        // Only job 4 is awaited; job 2 is then checked without waiting, so it must already be
        // pending by the time job 4 appears.
        Launcher.waitFor(() -> scheduler.getPendingJob(4) != null);
        assertNotNull("the legacy upload job", scheduler.getPendingJob(2));
        assertTrue(WelsafenAppObj.get(app).getFileSyncComponent().networkChangeListener().getNetworkStatusObservable().blockingFirst().isConnected());
    }
}
