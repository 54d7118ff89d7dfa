/*
 * Two upload screens exercise the checks made before anything is queued. A file whose name ends in
 * a dot must show the valid-name message. A well-named file must show the not-enough-storage
 * message, because this test never registers free space. The second screen must still be open and
 * no job with id 2 may be pending.
 */
package com.welsafen.mobile.upload;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.job.JobScheduler;
import android.content.Context;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/** The rules an upload passes before it is queued: a valid name, and room on the device for the upload copy. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class UploadRulesTest {

    @Test
    public void badNameOrFullDeviceQueuesNothing() throws Exception {
        Launcher.logInAsAlice();
        Context context = ApplicationProvider.getApplicationContext();
        File dotted = new File(context.getCacheDir(), "minutes.");
        Files.write(dotted.toPath(), "x".getBytes());
        UploadViewController screen = UploadJobs.openPicked(dotted, "/Private/alice");
        // The dotted name is refused on the tap, before any storage check is reached.
        screen.findViewById(R.id.upload_button).performClick();
        Launcher.waitFor(() -> shows(screen, context.getString(R.string.enter_valid_name)));

        File fine = new File(context.getCacheDir(), "minutes.txt");
        Files.write(fine.toPath(), "x".getBytes());
        UploadViewController full = UploadJobs.openPicked(fine, "/Private/alice");
        full.findViewById(R.id.upload_button).performClick();
        // deviceHasFreeSpace is not called in this test, so the storage check finds no room.
        Launcher.waitFor(() -> shows(full, context.getString(R.string.upload_not_enough_local_storage)));

        // The screen stays open after the refusal, and getPendingJob(2) returning null shows that
        // no job with that id was scheduled.
        assertFalse(full.isFinishing());
        assertNull(context.getSystemService(JobScheduler.class).getPendingJob(2));
    }

    /**
     * True when any visible text in the screen's window equals message exactly.
     */
    private static boolean shows(UploadViewController screen, String message) {
        View window = screen.getWindow().getDecorView();
        return Launcher.visibleTexts(window).contains(message);
    }
}
