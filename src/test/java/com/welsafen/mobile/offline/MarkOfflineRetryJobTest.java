package com.welsafen.mobile.offline;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welsafen.mobile.R;
import com.welsafen.mobile.filesync.SystemJobs;
import com.welsafen.mobile.filesync.scheduler.MarkOfflineJobService;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.sync.DownloadDirs;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;

/**
 * Its retries: while the device can't write the download (its download folder is
 * taken by a file), each attempt fails with an I/O error, which the retry policy retries until its
 * fifth failure; then the sync notification tells the file failed, it is not kept, and the sync
 * list gives the network error as the reason.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class MarkOfflineRetryJobTest {

    @Test
    public void downloadThatKeepsFailingEndsAsFailed() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        File downloads = DownloadDirs.getUploadDir(main);
        downloads.getParentFile().mkdirs();
        if (downloads.isDirectory()) for (File f : downloads.listFiles()) f.delete();
        downloads.delete();
        downloads.createNewFile();

        MarkOfflineFolderJobTest.markAsLocal(main, "/Shared/Welcome.txt");
        MarkOfflineFolderJobTest.syncNotification(main, "Welcome.txt", main.getString(R.string.syncing));
        SystemJobs.runScheduled(MarkOfflineJobService.class);

        MarkOfflineFolderJobTest.syncNotification(main, "Welcome.txt", main.getString(R.string.failed_to_sync));
        assertFalse(MarkOfflineFolderJobTest.isLocal("/Shared/Welcome.txt"));

        // the bottom bar's sync list gives the row's last error: the network one, which the retries were for
        View[] bar = new View[1];
        Launcher.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (bar[0] = main.findViewById(R.id.file_sync_progress_view_old_upload)) != null && bar[0].getVisibility() == View.VISIBLE;
        });
        long now = SystemClock.uptimeMillis();
        bar[0].dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Launcher.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("1") != null);
        // the rows the dialog lays out
        View dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("1")).requireView();
        RecyclerView list = dialog.findViewById(R.id.sync_list);
        Launcher.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return Launcher.visibleTexts(list).contains("Please check your network connection and try again.");
        });
        assertTrue(Launcher.visibleTexts(dialog).contains(main.getString(R.string.cancel_all)));
    }
}
