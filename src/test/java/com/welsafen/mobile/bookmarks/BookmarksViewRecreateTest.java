/*
 * Opens the Bookmarks tab with one bookmark, then takes the fragment hosted in R.id.host and
 * detaches it, reattaches it and detaches it again with commitNow. Its view is therefore
 * destroyed, created again and destroyed a second time. Nothing is asserted: the test passes if
 * none of these steps throws.
 */
package com.welsafen.mobile.bookmarks;

import static com.welsafen.mobile.directory.BrowseFolderTest.listed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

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

/** The Bookmarks list's view is destroyed and made again, then destroyed once more, without a crash. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class BookmarksViewRecreateTest {

    @Test
    public void destroysItsViewTwice() {
        StandInServer.start().bookmark("acme", "alice", "/Shared/Projects");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation);
        Launcher.waitFor(() -> nav.getMenu().findItem(R.id.menu_bookmarks) != null);
        Launcher.tap(nav.findViewById(R.id.menu_bookmarks));
        Launcher.waitFor(() -> listed(activity, R.id.recycler_bookmarks).contains("Projects"));

        // getFragment returns the fragment now in the host container, which is the Bookmarks list
        // once its tab is open.
        Fragment list = ((FragmentContainerView) activity.findViewById(R.id.host)).getFragment();
        list.getParentFragmentManager().beginTransaction().detach(list).commitNow();
        list.getParentFragmentManager().beginTransaction().attach(list).commitNow();
        // Idling between reattaching and the second detach lets work posted by the new view run
        // before that view is destroyed.
        Launcher.idle();
        list.getParentFragmentManager().beginTransaction().detach(list).commitNow();
    }
}
