package com.welsafen.mobile.bookmarks;

import static com.welsafen.mobile.directory.BrowseFolderTest.indicatorShown;
import static com.welsafen.mobile.directory.BrowseFolderTest.listed;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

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

/** The Bookmarks tab lists the user's bookmarks from the server, nested ones too, a standard user's reach marked; one opens its folder in the Files tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class BookmarksTabTest {

    @Test
    public void listsAndOpensABookmark() {
        StandInServer.start().bookmark("acme", "alice", "/Shared/Projects");
        StandInServer.start().bookmark("acme", "alice", "/Shared/Projects/Drafts");
        StandInServer.start().bookmark("acme", "alice", "/Private/alice");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation);
        Launcher.waitFor(() -> nav.getMenu().findItem(R.id.menu_bookmarks) != null);
        Launcher.tap(nav.findViewById(R.id.menu_bookmarks));
        // A bookmark inside another bookmarked folder is listed too.
        Launcher.waitFor(() -> listed(activity, R.id.recycler_bookmarks).containsAll(java.util.List.of("Projects", "Drafts", "alice")));
        // the standard-user access indicator: on a folder that bob, a standard user, may reach, not on alice's private one
        assertTrue(indicatorShown(activity, R.id.recycler_bookmarks, "Projects", R.id.standardUserIndicator));
        assertFalse(indicatorShown(activity, R.id.recycler_bookmarks, "alice", R.id.standardUserIndicator));

        RecyclerView list = activity.findViewById(R.id.recycler_bookmarks);
        for (int i = 0; i < list.getChildCount(); i++) if (Launcher.visibleTexts(list.getChildAt(i)).contains("Projects")) Launcher.tap(list.getChildAt(i));
        Launcher.waitFor(() -> listed(activity, R.id.directory_list).contains("plan.txt"));
    }
}
