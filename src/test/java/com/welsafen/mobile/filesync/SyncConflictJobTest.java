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
 * Alice edits her offline copy in another app after bob put a newer version on the
 * server. FileSyncJobService uploads the edit with the version it was made from; the server keeps
 * it beside bob's as a conflict copy, and the job follows the server's name to the end: the sync
 * notification reports both of alice's files synced.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class SyncConflictJobTest {

    @Test
    public void staleEditIsKeptAsAConflictCopy() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        FileRow local = MarkOfflineTest.markOffline(main, MarkOfflineTest.fileRow(main, "/Shared/Welcome.txt"));
        Store.Domain acme = StandInServer.start().store().domain("acme");
        acme.putFile("/Shared/Welcome.txt", "bob's words".getBytes(StandardCharsets.UTF_8), "bob", System.currentTimeMillis());
        File edited = new File(main.getCacheDir(), "Welcome.txt");
        Files.write(edited.toPath(), "alice's words".getBytes(StandardCharsets.UTF_8));

        FileModificationHandler.handlePossibleModification(main, local, edited.getPath(), 0L, "files");
        SystemJobs.runScheduled(FileSyncJobService.class);

        // the offline download and the upload, both finished
        String synced = main.getResources().getQuantityString(R.plurals.upload_success, 2, 2);
        NotificationManager manager = main.getSystemService(NotificationManager.class);
        Launcher.waitFor(() -> shadowOf(manager).getAllNotifications().stream()
                .anyMatch(n -> synced.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))));
        assertEquals("bob's words", content(acme, "/Shared/Welcome.txt"));
        assertEquals("alice's words", content(acme, "/Shared/Welcome (conflict 1).txt"));
    }

    private static String content(Store.Domain domain, String path) {
        return new String(domain.find(path).current().bytes, StandardCharsets.UTF_8);
    }
}
