/*
 * Checks a folder's auto-update from enabling it to removing one of its files.
 * openAutoUpdatedProjects fakes Wi-Fi and free storage, opens Shared and enables auto-update on
 * the Projects row through its details screen and confirmation dialog, then opens Projects. The
 * test runs the scheduled AutoFolderUpdateService and MarkOfflineJobService work and waits until
 * plan.txt is local. It then removes the file from the device through its own details screen. The
 * warning must name /Shared/Projects, and confirming it must make the file non-local and turn the
 * folder's auto-update off.
 */
package com.welsafen.mobile.autofolderupdate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.welsafen.mobile.R;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.actionpanel.fileactions.ActionsStarter;
import com.welsafen.mobile.details.FileInformationActivity;
import com.welsafen.mobile.directory.BrowseFolderTest;
import com.welsafen.mobile.filesync.SystemJobs;
import com.welsafen.mobile.filesync.scheduler.MarkOfflineJobService;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.offline.MarkOfflineTest;
import com.welsafen.mobile.utils.ExternalStorageDirs;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder set to update itself (its confirmation) gets its outdated files downloaded by the auto-update job.
 * Removing one of them from the device first warns, naming the folder, that it stops updating itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class AutoFolderUpdateTest {

    @Test
    public void autoUpdatedFolderDownloadsItsFiles() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        openAutoUpdatedProjects(main);
        // Runs what was scheduled for the auto-update service, then for the mark-offline service;
        // plan.txt is expected to become local only after both.
        SystemJobs.runScheduled(AutoFolderUpdateService.class);
        SystemJobs.runScheduled(MarkOfflineJobService.class);

        // The row may not exist yet, so the null check sits inside the wait.
        Launcher.waitFor(() -> {
            FileRow plan = WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath("/Shared/Projects/plan.txt");
            return plan != null && plan.isLocal();
        });
        assertTrue(WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath("/Shared/Projects/plan.txt").isLocal());

        FileRow plan = WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath("/Shared/Projects/plan.txt");
        // Unlike the folder's start in openAutoUpdatedProjects, both flags are false here; the
        // list holds the one file row.
        FileInformationActivity.Factory.start(main, false, false, new ArrayList<>(List.of(plan)));
        // getNextStartedActivity takes the intent that start recorded on main, so the details
        // screen is built from exactly that intent.
        FileInformationActivity details = Robolectric.buildActivity(FileInformationActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The more-actions click and the idle come before provideActionsStarter, in the same order
        // as in openAutoUpdatedProjects.
        details.findViewById(R.id.more_action).performClick();
        Launcher.idle();
        ActionsStarter starter = (ActionsStarter) details.provideActionsStarter();
        starter.onRemoveFromOfflineSelected(plan);
        // The warning is a child dialog of the actions starter, found by its tag.
        Launcher.waitFor(() -> starter.getChildFragmentManager().findFragmentByTag("401") != null);
        View warning = ((DialogFragment) starter.getChildFragmentManager().findFragmentByTag("401")).requireView();
        assertTrue(Launcher.visibleTexts(warning).contains("/Shared/Projects"));
        // The right-hand button confirms the removal despite the warning.
        warning.findViewById(R.id.dialog_btn_right).performClick();
        Launcher.waitFor(() -> !WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath("/Shared/Projects/plan.txt").isLocal());
        // Removing a single file turns auto-update off for the whole folder.
        assertFalse(WelsafenAppObj.getDirDbHelper().getAutoUpdatesForFolder("/Shared/Projects"));
    }

    /**
     * On Wi-Fi with free space: the Projects folder's enable action and its confirmation, then the
     * folder's listing, which asks the auto-update job for its outdated files.
     */
    static void openAutoUpdatedProjects(MainActivity main) {
        // a device on Wi-Fi with free space (Robolectric reports neither)
        ShadowStatFs.registerStats(new ExternalStorageDirs(main).getExternalFilesDir(), 1 << 18, 1 << 18, 1 << 18);
        // Robolectric reports no network type, so the active network is given capabilities with
        // Wi-Fi transport.
        ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        // the Shared folder's listing holds the Projects row that the setting is kept in
        String shared = main.getString(R.string.root_dir_shared);
        // Shared must be listed before its row can be clicked; the next wait does the same for
        // Projects.
        Launcher.waitFor(() -> BrowseFolderTest.listed(main, R.id.browse_recycler_view).contains(shared));
        BrowseFolderTest.clickRow(main, R.id.browse_recycler_view, shared);
        Launcher.waitFor(() -> BrowseFolderTest.listed(main, R.id.directory_list).contains("Projects"));
        // Finds the Projects row by its path so it can be handed to the details screen.
        FileRow projects = MarkOfflineTest.fileRow(main, "/Shared/Projects");
        FileInformationActivity.Factory.start(main, false, true, new ArrayList<>(List.of(projects)));
        FileInformationActivity details = Robolectric.buildActivity(FileInformationActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // A fixed pause lets the details screen settle before its more-actions button is clicked.
        Launcher.pause(500);
        details.findViewById(R.id.more_action).performClick();
        Launcher.idle();
        ((ActionsStarter) details.provideActionsStarter()).onEnableAutoUpdateSelected();
        // the confirmation, as the folder's listing already holds rows
        ActionsStarter starter = (ActionsStarter) details.provideActionsStarter();
        // The confirmation is a child dialog of the actions starter, found by its tag.
        Launcher.waitFor(() -> starter.getChildFragmentManager().findFragmentByTag("502") != null);
        ((DialogFragment) starter.getChildFragmentManager().findFragmentByTag("502")).requireView().findViewById(R.id.dialog_btn_right).performClick();
        // The wait ends once the setting has been stored for the folder.
        Launcher.waitFor(() -> WelsafenAppObj.getDirDbHelper().getAutoUpdatesForFolder("/Shared/Projects"));

        // opening the folder lists its files and asks the auto-update job for the outdated ones
        BrowseFolderTest.clickRow(main, R.id.directory_list, "Projects");
        // plan.txt showing in the listing means the folder's files have been fetched.
        Launcher.waitFor(() -> BrowseFolderTest.listed(main, R.id.directory_list).contains("plan.txt"));
    }
}
