package com.welsafen.notifications;

import static com.welsafen.mobile.directory.BrowseFolderTest.clickRow;
import static com.welsafen.mobile.directory.BrowseFolderTest.listed;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;
import com.welsafen.standin.SyncArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The unseen count shows on the More tab's Notifications row and as a dot on More; the
 * tab loads the next page of older notifications on scroll, and opening it marks them seen, which clears the badge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class NotificationsPagingBadgeTest {

    @Test
    public void badgeCountsUnseenAndTabPagesOnScroll() {
        Intent intent = Launcher.logInAsAlice();
        Store.Domain acme = StandInServer.start().store().domain("acme");
        for (int i = 1; i <= 45; i++) SyncArea.notify(acme, "alice", "COMMENT_ADDED", "bob", String.format("/Shared/n%02d.txt", i), "Note");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation);
        Launcher.waitFor(() -> nav.getMenu().findItem(R.id.menu_menu) != null);
        nav.setSelectedItemId(R.id.menu_menu);
        String notifications = activity.getString(R.string.notifications_title);
        Launcher.waitFor(() -> listed(activity, R.id.more_recycler).containsAll(List.of(notifications, "45")));
        Launcher.waitFor(() -> nav.getBadge(R.id.menu_menu) != null && nav.getBadge(R.id.menu_menu).isVisible());

        // the first page (40) shows the newest; scrolling to its end loads the older ones
        clickRow(activity, R.id.more_recycler, notifications);
        Launcher.waitFor(() -> listed(activity, R.id.recycler_notifications).toString().contains("n45.txt"));
        RecyclerView list = activity.findViewById(R.id.recycler_notifications);
        Launcher.waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return listed(activity, R.id.recycler_notifications).toString().contains("n01.txt");
        });

        // opening the tab marked them seen on the server, and the badge is gone
        Launcher.waitFor(() -> SyncArea.state(acme).notifications.get("alice").stream().allMatch(n -> "UNREAD_SEEN".equals(n.get("state"))));
        Launcher.waitFor(() -> nav.getBadge(R.id.menu_menu) == null);
    }
}
