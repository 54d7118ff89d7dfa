package com.welsafen.mobile.structurenavigator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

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

/** In the structure navigator's bookmarks, a pull to refresh unselects the bookmark, and Go to selected with it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class NavigatorBookmarksRefreshTest {

    @Test
    public void refreshDropsTheSelection() throws Exception {
        StandInServer.start().bookmark("acme", "alice", "/Shared/Projects");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        Launcher.waitFor(() -> main.findViewById(R.id.structure_navigator_icon_holder) != null
                && main.findViewById(R.id.structure_navigator_icon_holder).isShown());
        main.findViewById(R.id.structure_navigator_icon_holder).performClick();
        NavigatorActivity navigator = Robolectric.buildActivity(NavigatorActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((ViewPager) navigator.findViewById(R.id.navigator_pager)).setCurrentItem(1, false);
        RecyclerView bookmarks = navigator.findViewById(R.id.navigator_bookmark_list);
        Launcher.waitFor(() -> bookmarks != null && Launcher.visibleTexts(bookmarks).contains("Projects"));
        bookmarks.getChildAt(0).findViewById(R.id.navigator_bookmark_row).performClick();
        View goTo = ((View) bookmarks.getParent().getParent()).findViewById(R.id.go_to_selected);
        assertTrue(goTo.isEnabled());

        // a new bookmark on the server, then the user pulls the list down to refresh it
        StandInServer.start().bookmark("acme", "alice", "/Shared/Projects/Drafts");
        // Robolectric draws no frames, so the spinner's end, which calls the refresh listener, never comes: the test calls it
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(bookmarks.getParent())).onRefresh();
        Launcher.waitFor(() -> Launcher.visibleTexts(bookmarks).contains("Drafts"));
        assertFalse(goTo.isEnabled());
    }
}
