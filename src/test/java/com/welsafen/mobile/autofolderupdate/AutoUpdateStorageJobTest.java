/*
 * Fills the local cache up to the storage cap with a sparse file, pauses the activity and runs the
 * auto-update job, which should then post notification 3335 with an Increase storage action.
 * Sending that action and running the job again starts LoginActivity. After MainActivity is
 * resumed, DialogAutoFolderUpdateIncreaseStorage is expected with its 100 MB choice hidden. The
 * test picks 200 MB and confirms, and the next auto-update and offline-marking runs bring plan.txt
 * down locally.
 */
package com.welsafen.mobile.autofolderupdate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.welsafen.mobile.R;
import com.welsafen.mobile.autofolderupdate.dialog.DialogAutoFolderUpdateIncreaseStorage;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.filesync.SystemJobs;
import com.welsafen.mobile.filesync.scheduler.MarkOfflineJobService;
import com.welsafen.mobile.login.ui.activity.LoginActivity;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;

import app.storage.LocalCloudPaths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;

/**
 * With the app in the background, an auto-updated folder would pass the user's
 * storage cap. The notification's "Increase storage" brings the user to the app's storage choice,
 * which offers only the caps that fit; 200 MB continues the update, and the file is downloaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class AutoUpdateStorageJobTest {

    @Test
    public void increaseStorageFromTheNotification() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup();
        MainActivity main = controller.get();
        AutoFolderUpdateTest.openAutoUpdatedProjects(main);
        UserSettings.get().setStorageCap(0); // the settings' storage cap: 100 MB, which the app's files already fill
        // The cache root is created first because it need not exist yet, and the file placed there
        // is what fills the cap.
        File cache = new File(LocalCloudPaths.getCurrentCacheRootDir(main));
        cache.mkdirs();
        try (RandomAccessFile kept = new RandomAccessFile(new File(cache, "kept.bin"), "rw")) {
            // 100 << 20 is 104,857,600 bytes, exactly 100 MB, so the cap is already reached before
            // plan.txt is counted.
            kept.setLength(100 << 20); // sparse
        }
        // Pausing first makes the job warn by notification instead of by dialog.
        controller.pause();
        SystemJobs.runScheduled(AutoFolderUpdateService.class);
        NotificationManager notifications = main.getSystemService(NotificationManager.class);
        Launcher.waitFor(() -> shadowOf(notifications).getNotification(3335) != null);
        // get() fails the test if the notification has no action titled Increase storage.
        Arrays.stream(shadowOf(notifications).getNotification(3335).actions)
                .filter(a -> main.getString(R.string.auto_folder_update_size_error_increase_storage).contentEquals(a.title))
                .findFirst().get().actionIntent.send();
        SystemJobs.runScheduled(AutoFolderUpdateService.class);

        // the job opens the app (the activities started before it pass by)
        Launcher.waitFor(() -> {
            // Each call to getNextStartedActivity takes one intent off the queue, so each poll
            // skips one earlier intent until LoginActivity's intent is reached.
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return opened != null && opened.getComponent() != null && LoginActivity.class.getName().equals(opened.getComponent().getClassName());
        });
        controller.resume(); // the app's task, back at the main screen
        // Waits until the fragment exists and its radio group is actually shown, not only created.
        Launcher.waitFor(() -> choice(main) != null && choice(main).requireView().findViewById(R.id.INCREASE_STORAGE_DIALOG_RADIO_GROUP).isShown());
        View dialog = choice(main).requireView();
        // The 100 MB option is hidden because the cache file already fills that cap.
        assertEquals(View.GONE, dialog.findViewById(R.id.increase_storage_100_mb).getVisibility());
        // 200 MB is selected before the right button is pressed, so the choice is already set when
        // it is confirmed.
        dialog.findViewById(R.id.increase_storage_200_mb).performClick();
        dialog.findViewById(R.id.dialog_btn_right).performClick();

        SystemJobs.runScheduled(AutoFolderUpdateService.class);
        SystemJobs.runScheduled(MarkOfflineJobService.class);
        // Reuses AutoUpdateLimitJobTest.local to wait until plan.txt's row is marked local.
        Launcher.waitFor(() -> AutoUpdateLimitJobTest.local("/Shared/Projects/plan.txt"));
    }

    /**
     * Returns the first DialogAutoFolderUpdateIncreaseStorage among the activity's own fragments,
     * or null. Unlike warning(), it does not check that a dialog exists.
     */
    private static DialogAutoFolderUpdateIncreaseStorage choice(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogAutoFolderUpdateIncreaseStorage) return (DialogAutoFolderUpdateIncreaseStorage) f;
        }
        return null;
    }
}
