/*
 * Seeds one bookmark on the server, opens the Bookmarks tab and long-presses the Projects row to
 * bring up an actions sheet. The sheet need not appear at once. So the test moves the main looper
 * forward in 100 ms steps and, after each step, searches the window's view tree with panel for a
 * visible actions_sheet_recycler that lists Remove. Tapping Remove and confirming the AlertDialog
 * should leave layout_empty visible and container_bookmarks gone.
 */
package com.welsafen.mobile.bookmarks;

import static com.welsafen.mobile.directory.BrowseFolderTest.listed;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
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
import org.robolectric.shadows.ShadowDialog;

/** The user removes her only bookmark from the Bookmarks tab: the empty state takes the list's place. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class BookmarksRemoveAllTest {

    @Test
    public void removingAllBookmarksShowsTheEmptyState() {
        StandInServer.start().bookmark("acme", "alice", "/Shared/Projects");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation);
        Launcher.waitFor(() -> nav.getMenu().findItem(R.id.menu_bookmarks) != null);
        Launcher.tap(nav.findViewById(R.id.menu_bookmarks));
        Launcher.waitFor(() -> listed(activity, R.id.recycler_bookmarks).contains("Projects"));

        RecyclerView list = activity.findViewById(R.id.recycler_bookmarks);
        // Long-presses every visible row that shows Projects; with a single bookmark, that is one
        // row.
        for (int i = 0; i < list.getChildCount(); i++) if (Launcher.visibleTexts(list.getChildAt(i)).contains("Projects")) list.getChildAt(i).performLongClick();
        Launcher.idle();
        String remove = activity.getString(R.string.ffactions_remove);
        // A one-element array lets the lambda below store the panel it finds, because a lambda can
        // only capture effectively final locals.
        RecyclerView[] panel = {null};
        Launcher.waitFor(() -> {
            // Moves the main looper's clock forward by 100 ms on each poll so that delayed posts
            // get to run.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            panel[0] = panel(activity.getWindow().getDecorView(), remove);
            return panel[0] != null;
        });
        // Clicks each row of the sheet whose visible texts include Remove.
        for (int i = 0; i < panel[0].getChildCount(); i++) if (Launcher.visibleTexts(panel[0].getChildAt(i)).contains(remove)) panel[0].getChildAt(i).performClick();
        // Removal asks for confirmation, and the positive button of the latest dialog gives it.
        Launcher.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.waitFor(() -> activity.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.container_bookmarks).getVisibility());
    }

    /**
     * Depth-first search from the view for a visible RecyclerView with the actions_sheet_recycler
     * id whose visible texts include the action. A view that is not visible cuts off its whole
     * subtree. A list with the matching id but without the text returns null without its children
     * being searched.
     */
    private static RecyclerView panel(View view, String action) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof RecyclerView && view.getId() == R.id.actions_sheet_recycler) {
            return Launcher.visibleTexts(view).contains(action) ? (RecyclerView) view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = panel(((ViewGroup) view).getChildAt(i), action);
                if (found != null) return found;
            }
        }
        return null;
    }
}
