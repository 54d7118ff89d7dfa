/*
 * Runs the auto-update job three times for a folder whose one file is larger than the Wi-Fi
 * warning size. The first run is in the foreground and shows the size warning dialog. The second
 * runs with the activity paused and posts notification 3335. A reference to the first dialog is
 * kept so its close button can be pressed after the notification exists, and the third run must
 * leave no notification and no showing warning. Dialog lookup, folder setup and row taps come from
 * AutoUpdateLimitJobTest, AutoFolderUpdateTest and BrowseFolderTest.
 */
package com.welsafen.mobile.autofolderupdate;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;

import com.welsafen.mobile.R;
import com.welsafen.mobile.autofolderupdate.dialog.DialogNetworkSizeWarning;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.directory.BrowseFolderTest;
import com.welsafen.mobile.filesync.SystemJobs;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The Wi-Fi size warning is on screen when, with the app in the background, the
 * folder's next update warns by notification. Back in the app the warning stays and so does the
 * notification; the warning's Cancel ends both.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class AutoUpdateCancelJobTest {

    @Test
    public void sizeWarningCancelEndsItsNotification() {
        // 2 << 20 is 2,097,152 bytes, so this file alone is over the warning size set below.
        StandInServer.start().store().domain("acme").putFile("/Shared/Projects/survey.bin", new byte[2 << 20], "alice", System.currentTimeMillis());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup();
        MainActivity main = controller.get();
        UserSettings.get().setAutoUpdateWifiWarning(0); // the settings' Wi-Fi warning size: 1 MB
        AutoFolderUpdateTest.openAutoUpdatedProjects(main);
        controller.pause().resume(); // back from the folder's details
        // The activity is resumed here, so this run's warning is expected as the dialog that the
        // next wait looks for.
        SystemJobs.runScheduled(AutoFolderUpdateService.class);
        Launcher.waitFor(() -> AutoUpdateLimitJobTest.warning(main) != null);
        // Kept so this same dialog can be closed later, after the notification has been posted.
        DialogNetworkSizeWarning warning = AutoUpdateLimitJobTest.warning(main);

        main.onBackPressed();
        Launcher.waitFor(() -> BrowseFolderTest.listed(main, R.id.directory_list).contains("Projects"));
        BrowseFolderTest.clickRow(main, R.id.directory_list, "Projects");
        // Pausing before the second run is what makes the job warn by notification instead of by
        // dialog.
        controller.pause();
        SystemJobs.runScheduled(AutoFolderUpdateService.class);
        NotificationManager notifications = main.getSystemService(NotificationManager.class);
        Launcher.waitFor(() -> shadowOf(notifications).getNotification(3335) != null);
        controller.resume();
        Launcher.idle();
        // After resuming and idling, the notification is still there: coming back to the app does
        // not remove it.
        assertNotNull(shadowOf(notifications).getNotification(3335));

        // The close button of the dialog from the first run is pressed, and the next job run
        // should then remove the notification.
        warning.requireDialog().findViewById(R.id.dialog_btn_close).performClick();
        SystemJobs.runScheduled(AutoFolderUpdateService.class);
        Launcher.waitFor(() -> shadowOf(notifications).getNotification(3335) == null);
        // warning() only matches fragments whose dialog is non-null, so null here means the
        // warning is no longer shown.
        assertNull(AutoUpdateLimitJobTest.warning(main));
    }
}
