/*
 * Checks the path that a file edited outside the app takes to the server through the legacy sync
 * job. The test writes new text into a file in the cache directory and hands it, with the file's
 * row, to FileModificationHandler as the file screen would. It then waits for a job with id 2 to
 * be pending in the JobScheduler. Since Robolectric runs no scheduled job, the test starts
 * FileSyncJobService itself and waits for the server's Welcome.txt to gain a version with the new
 * text.
 */
package com.welsafen.mobile.filesync;

import static org.junit.Assert.assertEquals;

import android.app.job.JobScheduler;
import android.content.Context;

import com.welsafen.mobile.filesync.scheduler.FileSyncJobService;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.sync.FileModificationHandler;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A file edited in another app is queued as a changed file, and the legacy
 * sync engine's FileSyncJobService uploads it as the file's new version.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class EditedFileSyncTest {

    @Test
    public void editedFileIsUploadedByTheSyncJob() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        FileRow row = com.welsafen.mobile.offline.MarkOfflineTest.fileRow(main, "/Shared/Welcome.txt");
        File edited = new File(main.getCacheDir(), "Welcome.txt");
        Files.write(edited.toPath(), "edited elsewhere".getBytes(StandardCharsets.UTF_8));

        // what OpenFileFragment does when the other app returns
        FileModificationHandler.handlePossibleModification(main, row, edited.getPath(), 0L, "test");
        JobScheduler scheduler = (JobScheduler) main.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        Launcher.waitFor(() -> scheduler.getPendingJob(2) != null);

        // Unlike SystemJobs.runScheduled, this starts the service with the awaited id and empty
        // extras and leaves the pending job in the scheduler.
        Robolectric.setupService(FileSyncJobService.class).onStartJob(SystemJobs.parameters(2, new android.os.PersistableBundle()));
        Store.Node node = StandInServer.start().store().domain("acme").find("/Shared/Welcome.txt");
        Launcher.waitFor(() -> node.versions.size() > 1);
        assertEquals("edited elsewhere", new String(node.current().bytes, StandardCharsets.UTF_8));
    }
}
