/*
 * The test turns on the reporting feature for the acme domain, logs in as Alice and waits until
 * job 101 is pending. It marks /Shared/Welcome.txt for offline use and opens it with the default
 * network switched off. It then switches the network back on and runs the scheduled
 * SeldaTecJobService. The server's audit events must then hold an entry for that file path.
 */
package com.welsafen.mobile.seldatec;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.net.ConnectivityManager;

import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.filesync.SystemJobs;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.offline.MarkOfflineTest;
import com.welsafen.mobile.openfile.FileOpener;
import com.welsafen.mobile.openfile.OpenFileCommand;
import com.welsafen.mobile.seldatec.services.SeldaTecJobService;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;
import com.welsafen.standin.SyncArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A local file opened offline is recorded, and the daily audit job sends the record to the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class AuditEventUploadTest {

    @Test
    public void fileOpenedOfflineIsReported() {
        Store.Domain acme = StandInServer.start().store().domain("acme");
        // The domain feature flag is set before login so the main screen sees it when it reads the
        // environment.
        acme.features.put("mobile.seldaTecReportingEnabled", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        JobScheduler scheduler = main.getSystemService(JobScheduler.class);
        // the main screen asks for the workgroup environment; once its switches are saved the daily job is scheduled
        Launcher.waitFor(() -> scheduler.getPendingJob(101) != null);
        // A local copy lets the file open without the network; the returned row is the one opened
        // below.
        FileRow local = MarkOfflineTest.markOffline(main, MarkOfflineTest.fileRow(main, "/Shared/Welcome.txt"));

        ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
        // The network is inactive during the open, so the open counts as offline.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        // The command is built from the local row's most recent version, and the supplier gives a
        // mutable list holding only that row.
        FileOpener.openFile(new OpenFileCommand(local, GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(local, main, false),
                false, OpenFileCommand.OpenSource.FILES, "filesItem"), main, () -> new ArrayList<>(List.of(local)), main.getSupportFragmentManager(), "test");
        // The network is back on before the job runs so the upload can reach the server.
        shadowOf(connectivity).setDefaultNetworkActive(true);
        // This runs the job scheduled for that service at once instead of waiting a day.
        SystemJobs.runScheduled(SeldaTecJobService.class);

        List<?> events = SyncArea.state(acme).auditEvents;
        Launcher.waitFor(() -> !events.isEmpty());
        // The first recorded event must name the path of the file that was opened.
        assertEquals("/Shared/Welcome.txt", ((java.util.Map<?, ?>) events.get(0)).get("filePath"));
    }
}
