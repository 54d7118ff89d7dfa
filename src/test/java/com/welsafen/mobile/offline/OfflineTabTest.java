package com.welsafen.mobile.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.job.JobScheduler;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.welsafen.mobile.R;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.actionpanel.fileactions.OfflineActionsStarter;
import com.welsafen.mobile.filesync.SystemJobs;
import com.welsafen.mobile.filesync.scheduler.MarkOfflineJobService;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.MasterTabType;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The Offline tab lists the files kept offline, and removing one there drops its local copy.
 * Its Update fetches a file changed on the server; for an unchanged file it says the files are up to date.
 * The screen is tall enough that the list keeps its rows while the selection's actions sheet is open below it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class OfflineTabTest {

    @Test
    public void offlineTabListsUpdatesAndRemovesAFile() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        MarkOfflineTest.markOffline(main, MarkOfflineTest.fileRow(main, "/Shared/Welcome.txt"));

        // the tab's page, as the pager creates and hosts it
        Fragment tab = MasterTabType.OFFLINE.createFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ((com.welsafen.mobile.PauseResumeListener) tab).onResumeFragment();
        ExpandableListView list = tab.requireView().findViewById(R.id.offline_list_view);
        Launcher.waitFor(() -> Launcher.visibleTexts(list).contains("Welcome.txt"));
        // the file's icon takes its own size, not the row's width
        assertEquals(main.getResources().getDimensionPixelSize(R.dimen.compact_list_icon_size), list.getChildAt(firstChild(list)).findViewById(R.id.icon).getWidth());

        // a new version on the server: Update (the selected file's action) fetches it, as the system runs the job; then it is up to date
        Store.Domain acme = StandInServer.start().store().domain("acme");
        acme.putFile("/Shared/Welcome.txt", "Welcome, second edition.".getBytes(StandardCharsets.UTF_8), "bob", System.currentTimeMillis());
        main.getSystemService(JobScheduler.class).cancel(4); // the system drops the finished download job
        int unselected = rowBackground(list);
        OfflineActionsStarter actions = select(tab, list);
        Launcher.idle();
        assertNotEquals(unselected, rowBackground(list)); // a selected row stands out
        actions.onUpdateSelected();
        SystemJobs.runScheduled(MarkOfflineJobService.class);
        Launcher.waitFor(() -> acme.find("/Shared/Welcome.txt").current().entryId
                .equals(WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath("/Shared/Welcome.txt").getLocalRevEid()));
        assertEquals("Welcome, second edition.", new String(Files.readAllBytes(AppUtils.getLocalFile(main, 1, "/Shared/Welcome.txt").toPath()), StandardCharsets.UTF_8));
        Launcher.waitFor(() -> Launcher.visibleTexts(list).contains("Welcome.txt"));
        select(tab, list).onUpdateSelected();
        Launcher.waitFor(() -> Launcher.visibleTexts(tab.requireView()).contains("Files are up to date"));

        // the actions sheet's Remove, then the confirmation's right button
        select(tab, list).onDeleteSelected();
        Launcher.idle();
        tab.getChildFragmentManager().findFragmentByTag("843").requireView().findViewById(R.id.dialog_btn_right).performClick();
        Launcher.waitFor(() -> !WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath("/Shared/Welcome.txt").isLocal());
        Launcher.waitFor(() -> !Launcher.visibleTexts(list).contains("Welcome.txt"));
    }

    /** Long press on the file selects it; gives the actions sheet's starter. */
    private static OfflineActionsStarter select(Fragment tab, ExpandableListView list) {
        int position = firstChild(list);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(position), position, list.getItemIdAtPosition(position));
        return (OfflineActionsStarter) tab.getChildFragmentManager().findFragmentByTag("OfflineActionsStarter");
    }

    private static int rowBackground(ExpandableListView list) {
        View row = list.getChildAt(firstChild(list)).findViewById(R.id.listview_row);
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    private static int firstChild(ExpandableListView list) {
        for (int i = 0; i < list.getCount(); i++) {
            if (ExpandableListView.getPackedPositionType(list.getExpandableListPosition(i)) == ExpandableListView.PACKED_POSITION_TYPE_CHILD) return i;
        }
        return -1;
    }
}
