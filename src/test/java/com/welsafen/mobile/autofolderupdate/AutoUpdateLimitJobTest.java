/*
 * Takes an auto-updated folder past the Wi-Fi warning size through both of its warning paths. In
 * the foreground, the job shows a DialogNetworkSizeWarning whose Continue lets later job runs
 * download the file. A larger version is then put on the server and the activity is paused, so the
 * job posts notification 3335. That notification's Disable action, followed by another job run,
 * clears the notification and turns the folder's auto-update flag off. The static helpers warning
 * and local are also used by the other auto-update tests.
 */
package com.welsafen.mobile.autofolderupdate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import androidx.fragment.app.Fragment;

import com.welsafen.mobile.R;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.autofolderupdate.dialog.DialogNetworkSizeWarning;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.directory.BrowseFolderTest;
import com.welsafen.mobile.filesync.SystemJobs;
import com.welsafen.mobile.filesync.scheduler.MarkOfflineJobService;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * An auto-updated folder grows past the Wi-Fi limit. In the app, the size warning's
 * Continue downloads it anyway; later, with the app in the background, the warning comes as a
 * notification whose Disable action turns the folder's auto-update off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class AutoUpdateLimitJobTest {

    @Test
    public void sizeLimitDialogAndNotificationActions() throws Exception {
        // The domain is kept so that a second, larger version of the file can be put later in the
        // test.
        Store.Domain acme = StandInServer.start().store().domain("acme");
        acme.putFile("/Shared/Projects/survey.bin", new byte[2 << 20], "alice", System.currentTimeMillis());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup();
        MainActivity main = controller.get();
        UserSettings.get().setAutoUpdateWifiWarning(0); // the settings' Wi-Fi warning size: 1 MB
        AutoFolderUpdateTest.openAutoUpdatedProjects(main);
        controller.pause().resume(); // back from the folder's details
        SystemJobs.runScheduled(AutoFolderUpdateService.class);

        Launcher.waitFor(() -> warning(main) != null);
        warning(main).requireDialog().findViewById(R.id.LARGE_UPDATE_SIZE_CONTINUE).performClick();
        // The test runs jobs itself: first the auto-update job, then the offline-marking job, and
        // only then does it wait for the download.
        SystemJobs.runScheduled(AutoFolderUpdateService.class);
        SystemJobs.runScheduled(MarkOfflineJobService.class);
        Launcher.waitFor(() -> local("/Shared/Projects/survey.bin"));

        // a new version while the app is in the background: the listing's update job warns by notification
        acme.putFile("/Shared/Projects/survey.bin", new byte[3 << 20], "alice", System.currentTimeMillis());
        // Going back and opening Projects again lists the folder with the new version, which is 3
        // << 20 = 3,145,728 bytes.
        main.onBackPressed();
        Launcher.waitFor(() -> BrowseFolderTest.listed(main, R.id.directory_list).contains("Projects"));
        BrowseFolderTest.clickRow(main, R.id.directory_list, "Projects");
        controller.pause();
        SystemJobs.runScheduled(AutoFolderUpdateService.class);
        NotificationManager notifications = main.getSystemService(NotificationManager.class);
        Launcher.waitFor(() -> shadowOf(notifications).getNotification(3335) != null);
        // The action is matched by its title against the Disable string; get() throws if no action
        // has that title, which fails the test.
        Notification.Action disable = Arrays.stream(shadowOf(notifications).getNotification(3335).actions)
                .filter(a -> main.getString(R.string.auto_folder_update_size_error_disable).contentEquals(a.title)).findFirst().get();
        // The action's PendingIntent is sent directly instead of tapping the notification.
        disable.actionIntent.send();
        SystemJobs.runScheduled(AutoFolderUpdateService.class);
        // The folder's auto-update flag is polled until it reads false, because it only changes
        // after the job has run.
        Launcher.waitFor(() -> !WelsafenAppObj.getDirDbHelper().getAutoUpdatesForFolder("/Shared/Projects"));
        assertNull(shadowOf(notifications).getNotification(3335));
        assertFalse(WelsafenAppObj.getDirDbHelper().getAutoUpdatesForFolder("/Shared/Projects"));
    }

    /**
     * Returns the first DialogNetworkSizeWarning fragment that has a live dialog, or null. An
     * attached fragment whose dialog is gone does not count, so callers can also wait for a
     * warning to disappear.
     */
    static DialogNetworkSizeWarning warning(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogNetworkSizeWarning && ((DialogNetworkSizeWarning) f).getDialog() != null) return (DialogNetworkSizeWarning) f;
        }
        return null;
    }

    /**
     * True only when the database has a row for the absolute path and that row reports itself
     * local. A missing row gives false, not an exception, so this is safe to poll while a download
     * is pending.
     */
    static boolean local(String path) {
        FileRow row = WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath(path);
        return row != null && row.isLocal();
    }
}
