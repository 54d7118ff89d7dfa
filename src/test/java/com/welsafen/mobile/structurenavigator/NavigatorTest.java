/*
 * The test bookmarks /Shared/Projects and /Shared/Projects/Drafts and logs in as Alice. It opens
 * the structure navigator from the Files home once its icon shows. In the tree it expands the
 * shared root, picks Projects and delivers the result to the main screen, which must then list
 * plan.txt. A second navigator built from the same intent switches to the bookmarks tab, picks
 * Projects there and must return /Shared/Projects. clickRow clicks a target view inside the first
 * laid-out row that shows a given text.
 */
package com.welsafen.mobile.structurenavigator;

import static com.welsafen.mobile.directory.BrowseFolderTest.listed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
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

/** From the Files home, the structure navigator jumps to a folder through its tree or its bookmarks tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class NavigatorTest {

    @Test
    public void jumpsToAFolderThroughTheTreeOrABookmark() {
        // Two nested bookmarks make two bookmark rows, which the check below needs.
        StandInServer.start().bookmark("acme", "alice", "/Shared/Projects");
        StandInServer.start().bookmark("acme", "alice", "/Shared/Projects/Drafts");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        // The icon is clicked only once it exists and is shown.
        Launcher.waitFor(() -> main.findViewById(R.id.structure_navigator_icon_holder) != null
                && main.findViewById(R.id.structure_navigator_icon_holder).isShown());
        main.findViewById(R.id.structure_navigator_icon_holder).performClick();
        // This one intent builds both navigators and is the request the result is delivered
        // against.
        Intent call = shadowOf(main).getNextStartedActivity();

        NavigatorActivity navigator = Robolectric.buildActivity(NavigatorActivity.class, call).setup().get();
        RecyclerView tree = navigator.findViewById(R.id.recycler_view);
        // Clicking the shared root expands it, and its children load after the click.
        clickRow(tree, R.id.row_holder, navigator.getString(R.string.root_dir_shared));
        Launcher.waitFor(() -> Launcher.visibleTexts(tree).contains("Projects"));
        clickRow(tree, R.id.row_holder, "Projects");
        navigator.findViewById(R.id.go_to_selected).performClick();
        // Go to selected finishes the navigator once a folder is chosen.
        assertTrue(navigator.isFinishing());
        // The navigator's result is handed to the main screen as the answer to call.
        shadowOf(main).receiveResult(call, Activity.RESULT_OK, shadowOf(navigator).getResultIntent());
        // plan.txt in the directory list proves the main screen opened /Shared/Projects.
        Launcher.waitFor(() -> listed(main, R.id.directory_list).contains("plan.txt"));

        // A fresh navigator from the same intent starts without the first one's selection.
        NavigatorActivity second = Robolectric.buildActivity(NavigatorActivity.class, call).setup().get();
        ((ViewPager) second.findViewById(R.id.navigator_pager)).setCurrentItem(1);
        RecyclerView bookmarks = second.findViewById(R.id.navigator_bookmark_list);
        // Each bookmark row takes its own height, so the second one shows too.
        Launcher.waitFor(() -> bookmarks != null && Launcher.visibleTexts(bookmarks).containsAll(java.util.List.of("Projects", "Drafts")));
        clickRow(bookmarks, R.id.navigator_bookmark_row, "Projects");
        // the bookmarks page's go_to_selected: the list lies in its swipe-refresh layout, beside the button
        ((View) bookmarks.getParent().getParent()).findViewById(R.id.go_to_selected).performClick();
        // parseResultIntent reads the chosen path back out of the result intent.
        assertEquals("/Shared/Projects", NavigatorActivity.Util.parseResultIntent(shadowOf(second).getResultIntent()));
    }

    private static void clickRow(RecyclerView recycler, int target, String text) {
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            // contains matches whole labels, and the first matching row wins.
            if (Launcher.visibleTexts(row).contains(text)) {
                row.findViewById(target).performClick();
                // Idling lets the work posted by the click run before the caller checks anything.
                Launcher.idle();
                return;
            }
        }
        // Only rows that are laid out are children, so a row scrolled out of view is reported as
        // missing.
        throw new AssertionError("No row " + text);
    }
}
