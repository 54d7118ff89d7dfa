package com.welsafen.mobile.offline;

import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.welsafen.mobile.R;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.actionpanel.fileactions.OfflineActionsStarter;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.MasterTabType;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Issue 11 job 3: the Offline tab lists the files kept offline, and removing one there drops its local copy. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class OfflineTabTest {

    @Test
    public void offlineTabListsAndRemovesAFile() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        MarkOfflineTest.markOffline(main, MarkOfflineTest.fileRow(main, "/Shared/Welcome.txt"));

        // the tab's page, as the pager creates and hosts it
        Fragment tab = MasterTabType.OFFLINE.createFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ((com.welsafen.mobile.PauseResumeListener) tab).onResumeFragment();
        ExpandableListView list = tab.requireView().findViewById(R.id.offline_list_view);
        Launcher.waitFor(() -> Launcher.visibleTexts(list).contains("Welcome.txt"));

        // long press on the file selects it; the actions sheet's Remove, then the confirmation's right button
        int position = firstChild(list);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(position), position, list.getItemIdAtPosition(position));
        ((OfflineActionsStarter) tab.getChildFragmentManager().findFragmentByTag("OfflineActionsStarter")).onDeleteSelected();
        Launcher.idle();
        tab.getChildFragmentManager().findFragmentByTag("843").requireView().findViewById(R.id.dialog_btn_right).performClick();
        Launcher.waitFor(() -> !WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath("/Shared/Welcome.txt").isLocal());
        Launcher.waitFor(() -> !Launcher.visibleTexts(list).contains("Welcome.txt"));
    }

    private static int firstChild(ExpandableListView list) {
        for (int i = 0; i < list.getCount(); i++) {
            if (ExpandableListView.getPackedPositionType(list.getExpandableListPosition(i)) == ExpandableListView.PACKED_POSITION_TYPE_CHILD) return i;
        }
        return -1;
    }
}
