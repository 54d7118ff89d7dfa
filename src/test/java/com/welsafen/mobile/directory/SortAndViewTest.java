package com.welsafen.mobile.directory;

import static com.welsafen.mobile.directory.BrowseFolderTest.clickRow;
import static com.welsafen.mobile.directory.BrowseFolderTest.listed;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.offline.MarkOfflineTest;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** A folder's listing sorted by name descending, shown as a grid (each grid item in turn, with two files offline, whose tab keeps its list rows, and a third whose download still waits), all of it selected, through the toolbar menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class SortAndViewTest {

    @Test
    public void sortsSwitchesToGridAndSelectsAll() {
        StandInServer.start().store().domain("acme").putFile("/Shared/Alpha.txt", "a".getBytes(), "alice", 0);
        StandInServer.start().store().domain("acme").putFile("/Shared/Beta.txt", "b".getBytes(), "alice", 0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        String shared = activity.getString(R.string.root_dir_shared);
        Launcher.waitFor(() -> listed(activity, R.id.browse_recycler_view).contains(shared));
        clickRow(activity, R.id.browse_recycler_view, shared);
        Launcher.waitFor(() -> listed(activity, R.id.directory_list).contains("Welcome.txt"));
        assertTrue(before(listed(activity, R.id.directory_list), "Alpha.txt", "Welcome.txt"));

        shadowOf(activity).clickMenuItem(R.id.menu_sort_by);
        Launcher.idle();
        DialogFragment sort = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("2");
        Launcher.find(sort.getDialog().getWindow().getDecorView(), RadioGroup.class).check(R.id.name_desc);
        Launcher.waitFor(() -> before(listed(activity, R.id.directory_list), "Welcome.txt", "Alpha.txt"));

        // two files offline, listed on the Offline tab
        MarkOfflineTest.markOffline(activity, MarkOfflineTest.fileRow(activity, "/Shared/Alpha.txt"));
        activity.getSystemService(JobScheduler.class).cancel(4); // the system drops the finished download job
        MarkOfflineTest.markOffline(activity, MarkOfflineTest.fileRow(activity, "/Shared/Welcome.txt"));
        // a third marked offline waits: the system has not run its download job yet
        activity.getSystemService(JobScheduler.class).cancel(4);
        MarkOfflineTest.queueOffline(activity, MarkOfflineTest.fileRow(activity, "/Shared/Beta.txt"));
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation);
        Launcher.tap(nav.findViewById(R.id.menu_offline));
        List<String> offline = List.of("Alpha.txt", "Welcome.txt");
        Launcher.waitFor(() -> Launcher.visibleTexts(activity.findViewById(R.id.offline_list_view)).containsAll(offline));
        Launcher.tap(nav.findViewById(R.id.menu_files));

        // each grid item in turn: the Files tab shows a grid (the waiting download's cell too), the Offline tab keeps its list rows
        RecyclerView list = activity.findViewById(R.id.directory_list);
        String waiting = activity.getString(R.string.waiting_);
        for (int item : new int[] {R.id.menu_grid_view_comfort, R.id.menu_grid_view_compact}) {
            shadowOf(activity).clickMenuItem(item);
            Launcher.waitFor(() -> list.getLayoutManager() instanceof GridLayoutManager && listed(activity, R.id.directory_list).containsAll(List.of("Alpha.txt", "Beta.txt", waiting)));
            Launcher.tap(nav.findViewById(R.id.menu_offline));
            Launcher.waitFor(() -> Launcher.visibleTexts(activity.findViewById(R.id.offline_list_view)).containsAll(offline));
            Launcher.tap(nav.findViewById(R.id.menu_files));
        }

        shadowOf(activity).clickMenuItem(R.id.menu_select_all);
        Launcher.idle();
        FragmentDirectory directory = directory(activity.getSupportFragmentManager());
        assertTrue(directory.isInSelectMode());
    }

    /** The folder listing, a child of the Files tab's fragment. */
    static FragmentDirectory directory(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            FragmentDirectory found = fragment instanceof FragmentDirectory ? (FragmentDirectory) fragment : directory(fragment.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }

    private static boolean before(List<String> texts, String first, String second) {
        return texts.contains(first) && texts.contains(second) && texts.indexOf(first) < texts.indexOf(second);
    }
}
