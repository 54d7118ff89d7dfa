package com.welsafen.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.MasterTabType;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.notifications.menu.NotificationsMenuDialogFragment;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;
import com.welsafen.standin.SyncArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

/** Issue 11 job 11: the Notifications tab lists alice's notifications from the server, and "mark all as read" marks them read there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class NotificationsScreenTest {

    @Test
    public void tabListsNotificationsAndMarksAllRead() {
        android.content.Intent intent = Launcher.logInAsAlice();
        Store.Domain acme = StandInServer.start().store().domain("acme");
        SyncArea.notify(acme, "alice", "COMMENT_ADDED", "bob", "/Shared/Welcome.txt", "Looks good");
        SyncArea.notify(acme, "alice", "COMMENT_ADDED", "bob", "/Shared/Projects/plan.txt", "Agreed");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        // the tab's page, as the pager creates and hosts it
        Fragment tab = MasterTabType.NOTIFICATIONS.createFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ((com.welsafen.mobile.PauseResumeListener) tab).onResumeFragment();
        View list = tab.requireView().findViewById(R.id.recycler_notifications);
        Launcher.waitFor(() -> Launcher.visibleTexts(list).toString().contains("plan.txt"));
        assertTrue(Launcher.visibleTexts(list).toString().contains("Welcome.txt"));

        // the toolbar's "more" item, then the sheet's "mark all as read"
        shadowOf(main).clickMenuItem(R.id.menu_notifications_more);
        Fragment notifications = tab.getChildFragmentManager().getFragments().get(0);
        Launcher.waitFor(() -> notifications.getChildFragmentManager().findFragmentByTag(NotificationsMenuDialogFragment.TAG) != null);
        NotificationsMenuDialogFragment menu = (NotificationsMenuDialogFragment) notifications.getChildFragmentManager().findFragmentByTag(NotificationsMenuDialogFragment.TAG);
        Launcher.waitFor(() -> Launcher.find(menu.requireView(), RecyclerView.class).getChildCount() > 0);
        Launcher.find(menu.requireView(), RecyclerView.class).getChildAt(0).performClick();
        Launcher.waitFor(() -> SyncArea.state(acme).notifications.get("alice").stream().allMatch(n -> "READ".equals(n.get("state"))));
        for (Map<String, Object> n : SyncArea.state(acme).notifications.get("alice")) assertEquals("READ", n.get("state"));
    }
}
