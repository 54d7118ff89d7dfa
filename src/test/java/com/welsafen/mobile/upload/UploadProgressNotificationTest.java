/*
 * Logs in, uploads a cached plan.txt into the user's private folder through the upload screen, and
 * watches the posted notifications. A notification titled plan.txt with the syncing text must
 * appear before the scheduled job runs, and one with the synced text after it. shows scans every
 * notification on each call, so waitFor can poll it.
 */
package com.welsafen.mobile.upload;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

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

/** Upload progress: the notification names the file as syncing while it waits and goes up, then as synced. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class UploadProgressNotificationTest {

    @Test
    public void notificationFollowsTheUpload() throws Exception {
        Launcher.logInAsAlice();
        UploadJobs.deviceHasFreeSpace();
        Context context = ApplicationProvider.getApplicationContext();
        File picked = new File(context.getCacheDir(), "plan.txt");
        Files.write(picked.toPath(), "draft".getBytes());

        UploadJobs.openPicked(picked, "/Private/alice").findViewById(R.id.upload_button).performClick();
        // Checked before runScheduledUpload, so the syncing notice has to come from the queued
        // upload alone.
        Launcher.waitFor(() -> shows(context, "plan.txt", context.getString(R.string.syncing)));
        UploadJobs.runScheduledUpload();
        Launcher.waitFor(() -> shows(context, "plan.txt", context.getString(R.string.synced)));
    }

    /**
     * True when any posted notification has exactly this title and text. String.valueOf turns a
     * missing extra into "null", which does not match the file name or status texts used here.
     */
    private static boolean shows(Context context, String title, String text) {
        for (Notification n : shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))
                    && text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) return true;
        }
        return false;
    }
}
