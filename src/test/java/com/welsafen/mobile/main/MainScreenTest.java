/*
 * Turns on the workflow feature for acme, then checks the main screen's bottom menu against an
 * exact list of ids in order. It selects the bookmarks tab and checks that the toolbar title and
 * the pager follow.
 */
package com.welsafen.mobile.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The main screen's bottom tabs, as MasterTabType and the workgroup's feature flags give them, and the top bar. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class MainScreenTest {

    @Test
    public void bottomTabsFollowTheWorkgroupsFeatures() {
        // Without this flag, the tasks-and-workflows tab does not appear, and the wait below would
        // not end.
        StandInServer.start().store().domain("acme").features.put("mobile.workflowEnabled", true);
        Intent main = Launcher.logInAsAlice();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation);
        // The tab is added once the workgroup's features arrive, so its presence marks that point.
        Launcher.waitFor(() -> nav.getMenu().findItem(R.id.menu_tasks_and_workflows) != null);
        // Notifications and the rest go to the More menu; smart folder is off in this workgroup.
        assertEquals(List.of(R.id.menu_files, R.id.menu_offline, R.id.menu_bookmarks, R.id.menu_tasks_and_workflows, R.id.menu_menu), ids(nav.getMenu()));

        nav.setSelectedItemId(R.id.menu_bookmarks);
        TextView title = activity.findViewById(R.id.toolbar_title);
        Launcher.waitFor(() -> activity.getString(R.string.bottom_navigation_menu_bookmarks).contentEquals(title.getText()));
        // Pager index 2 matches bookmarks' place after files (0) and offline (1) in the menu
        // above.
        assertEquals(2, ((ViewPager2) activity.findViewById(R.id.pager)).getCurrentItem());
    }

    /**
     * Item ids in menu order, so the assertion checks order as well as content.
     */
    private static List<Integer> ids(Menu menu) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) ids.add(menu.getItem(i).getItemId());
        return ids;
    }
}
