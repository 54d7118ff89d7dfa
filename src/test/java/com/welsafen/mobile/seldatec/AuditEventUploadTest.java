package com.welsafen.mobile.seldatec;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PersistableBundle;

import com.welsafen.mobile.R;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.details.FileInformationActivity;
import com.welsafen.mobile.filesync.SystemJobs;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.offline.MarkOfflineTest;
import com.welsafen.mobile.seldatec.services.SeldaTecJobService;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;
import com.welsafen.standin.SyncArea;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Issue 11 job 14: opening a file in another app records an audit event, and the daily job uploads it to the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class AuditEventUploadTest {

    @Test
    public void fileOpenedWithAnotherAppReachesTheServer() throws Exception {
        // as on a device, the app's external files lie in external storage (the file provider's root)
        File files = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        ShadowEnvironment.setExternalStorageDirectory(files.toPath().getParent().getParent().getParent());
        Store.Domain acme = StandInServer.start().store().domain("acme");
        acme.features.put("mobile.seldaTecReportingEnabled", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        // the workgroup's flag starts the daily job
        JobScheduler scheduler = (JobScheduler) main.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        Launcher.waitFor(() -> scheduler.getPendingJob(101) != null);

        // a text viewer on the device, and "Open with" on the file's details screen
        ComponentName viewer = new ComponentName("org.example.viewer", "org.example.viewer.View");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(viewer, filter);
        FileRow row = MarkOfflineTest.fileRow(main, "/Shared/Welcome.txt");
        FileInformationActivity.Factory.start(main, false, false, new ArrayList<>(List.of(row)));
        FileInformationActivity details = Robolectric.buildActivity(FileInformationActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Launcher.pause(500);
        details.findViewById(R.id.open_with_action).performClick();
        Launcher.waitFor(() -> queued() == 1);

        Robolectric.setupService(SeldaTecJobService.class).onStartJob(SystemJobs.parameters(101, new PersistableBundle()));
        List<Map<String, Object>> events = SyncArea.state(acme).auditEvents;
        Launcher.waitFor(() -> !events.isEmpty());
        assertEquals("/Shared/Welcome.txt", events.get(0).get("filePath"));
        assertEquals("alice@acme", events.get(0).get("username"));
        assertEquals("org.example.viewer", events.get(0).get("systemProcessName"));
        // what was sent left the device's queue
        Launcher.waitFor(() -> queued() == 0);
    }

    /** The events waiting in the app's database for domain acme. */
    private static int queued() {
        return WelsafenAppObj.provideSeldaTecRepository().get("acme", 10).subscribeOn(Schedulers.io()).blockingGet().size();
    }
}
