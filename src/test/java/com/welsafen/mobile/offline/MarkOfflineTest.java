package com.welsafen.mobile.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.job.JobScheduler;
import android.content.Context;

import com.welsafen.mobile.FragmentDirectoryMarkForOfflineHelper;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.filesync.SystemJobs;
import com.welsafen.mobile.filesync.scheduler.MarkOfflineJobService;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Marking a file offline queues it, and MarkOfflineJobService downloads it from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class MarkOfflineTest {

    @Test
    public void markedFileIsDownloadedByTheJob() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        FileRow row = fileRow(main, "/Shared/Welcome.txt");
        assertTrue(row.getLocalRevEid() == null || row.getLocalRevEid().isEmpty());

        FileRow local = markOffline(main, row);
        assertEquals(row.getEid(), local.getLocalRevEid());
    }

    /**
     * The listing's "Mark offline" action on row (ActionsStarter calls markAsLocal on the helper that
     * FragmentDirectory hosts), then the scheduled job as the system runs it; gives the row once local.
     */
    public static FileRow markOffline(MainActivity main, FileRow row) {
        queueOffline(main, row);
        Robolectric.setupService(MarkOfflineJobService.class).onStartJob(SystemJobs.parameters(4, new android.os.PersistableBundle()));
        Launcher.waitFor(() -> {
            FileRow local = WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath(row.getPath());
            return local != null && local.isLocal();
        });
        return WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath(row.getPath());
    }

    /** The listing's "Mark offline" action on row: its download waits in the queue until the system runs the scheduled job. */
    public static void queueOffline(MainActivity main, FileRow row) {
        FragmentDirectoryMarkForOfflineHelper helper = new FragmentDirectoryMarkForOfflineHelper();
        main.getSupportFragmentManager().beginTransaction().add(helper, FragmentDirectoryMarkForOfflineHelper.TAG).commitNow();
        helper.markAsLocal(new ArrayList<>(List.of(row)));
        JobScheduler scheduler = (JobScheduler) main.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        Launcher.waitFor(() -> scheduler.getPendingJob(4) != null);
    }

    /** The row the listing holds for path, as FileService reads it from the server (its answer comes on the main looper). */
    public static FileRow fileRow(MainActivity main, String path) {
        FileRow[] row = new FileRow[1];
        new FileService(main).getFileByPath(path).subscribe(r -> row[0] = r);
        Launcher.waitFor(() -> row[0] != null);
        return row[0];
    }
}
