/*
 * Checks the failure path of an upload the server refuses. Alice's offline copy of Welcome.txt is
 * marked first, then the server's grants on Shared are changed for her. Only after that is her
 * edit handed to FileModificationHandler and the scheduled FileSyncJobService job run. The test
 * waits for a notification whose text is exactly the combined message, then checks that the
 * server's file still has its single version.
 */
package com.welsafen.mobile.filesync;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import com.welsafen.mobile.R;
import com.welsafen.mobile.filesync.scheduler.FileSyncJobService;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.offline.MarkOfflineTest;
import com.welsafen.mobile.sync.FileModificationHandler;
import com.welsafen.standin.ActionsArea;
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
import java.util.List;

/**
 * Its error path: alice may only view the folder by the time her edit is uploaded.
 * The server refuses it, which no retry mends: FileSyncJobService ends the row as failed at once,
 * and the sync notification says so; the server's file is unchanged.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class SyncRefusedJobTest {

    @Test
    public void refusedUploadEndsAsFailed() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        FileRow local = MarkOfflineTest.markOffline(main, MarkOfflineTest.fileRow(main, "/Shared/Welcome.txt"));
        Store.Domain acme = StandInServer.start().store().domain("acme");
        // The grant changes after the offline download, so that download still succeeds and only
        // the later upload is refused.
        ActionsArea.grants(acme.find("/Shared")).put("alice", List.of("READ", false));
        File edited = new File(main.getCacheDir(), "Welcome.txt");
        Files.write(edited.toPath(), "alice's words".getBytes(StandardCharsets.UTF_8));

        FileModificationHandler.handlePossibleModification(main, local, edited.getPath(), 0L, "files");
        SystemJobs.runScheduled(FileSyncJobService.class);

        // the offline download done, the upload failed
        String told = main.getString(R.string.sync_multiple_messages,
                main.getResources().getQuantityString(R.plurals.upload_fail, 1, 1),
                main.getResources().getQuantityString(R.plurals.upload_success, 1, 1));
        NotificationManager manager = main.getSystemService(NotificationManager.class);
        // The awaited text is built from two plural counts, one failed upload and one successful
        // transfer, in that order; a different count or order gives a text the wait finds in no
        // notification.
        Launcher.waitFor(() -> shadowOf(manager).getAllNotifications().stream()
                .anyMatch(n -> told.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))));
        assertEquals(1, acme.find("/Shared/Welcome.txt").versions.size());
    }
}
