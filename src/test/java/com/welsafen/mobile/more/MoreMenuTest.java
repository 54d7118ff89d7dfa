/*
 * Drives the main screen as a logged-in user through the bottom bar's More entry. It selects that
 * entry, waits until the More list shows the Notifications title, taps it, and checks that the
 * More host fragment switched to the notifications page. Going back then exposes the settings row,
 * and clicking it must start SettingsActivity as the next activity. Each step waits through
 * Launcher.waitFor because the lists and fragments appear only after the UI has processed the
 * previous action.
 */
package com.welsafen.mobile.more;

import static com.welsafen.mobile.directory.BrowseFolderTest.clickRow;
import static com.welsafen.mobile.directory.BrowseFolderTest.listed;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.notifications.app.NotificationsHostFragment;
import com.welsafen.settings.ui.SettingsActivity;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The More tab lists the tabs that don't fit the bar (Notifications) and opens them, and its Settings entry opens the settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class MoreMenuTest {

    @Test
    public void opensAMoreTabAndTheSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation);
        // The test selects the More entry only once the bar's menu holds that item, so the
        // selection has an item to act on.
        Launcher.waitFor(() -> nav.getMenu().findItem(R.id.menu_menu) != null);
        nav.setSelectedItemId(R.id.menu_menu);
        String notifications = activity.getString(R.string.notifications_title);
        Launcher.waitFor(() -> listed(activity, R.id.more_recycler).contains(notifications));

        clickRow(activity, R.id.more_recycler, notifications);
        // host() searches the fragment manager again on each poll, so it finds the More host once
        // that fragment has been added.
        Launcher.waitFor(() -> host(activity).getFragment() instanceof NotificationsHostFragment);

        // Back leaves Notifications for the More list, and the settings row is looked up there
        // afresh rather than reused.
        activity.onBackPressed();
        Launcher.waitFor(() -> activity.findViewById(R.id.layout_settings) != null);
        activity.findViewById(R.id.layout_settings).performClick();
        // getNextStartedActivity gives the oldest intent the shadow recorded and is null when
        // nothing was started, so the chained getComponent would fail with an exception rather
        // than an assertion message.
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Searches only the activity's top-level fragments, not child managers, and returns the first
     * MoreMenuHostFragment; it throws AssertionError when none is there.
     */
    private static MoreMenuHostFragment host(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MoreMenuHostFragment) return (MoreMenuHostFragment) fragment;
        }
        throw new AssertionError("No More tab");
    }
}
