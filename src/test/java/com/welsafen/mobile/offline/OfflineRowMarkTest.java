/*
 * Marks Welcome.txt offline through MarkOfflineTest.markOffline, then browses from the root list
 * into Shared by tapping its localized title and waits for the file's row. On that row it asserts
 * that the mark_offline view is shown and mark_offline_outdated is not.
 */
package com.welsafen.mobile.offline;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welsafen.mobile.R;
import com.welsafen.mobile.directory.BrowseFolderTest;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A file just kept offline shows the up-to-date offline mark on its row, not the out-of-date one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class OfflineRowMarkTest {

    @Test
    public void upToDateFileShowsTheUpToDateMark() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        // markOffline returns only once the directory database reports the row local, so the
        // listing opened next reads the file as kept.
        MarkOfflineTest.markOffline(activity, MarkOfflineTest.fileRow(activity, "/Shared/Welcome.txt"));

        // The root row is found by its resource string, so the lookup holds in any locale the
        // resources provide.
        String shared = activity.getString(R.string.root_dir_shared);
        Launcher.waitFor(() -> BrowseFolderTest.listed(activity, R.id.browse_recycler_view).contains(shared));
        BrowseFolderTest.clickRow(activity, R.id.browse_recycler_view, shared);
        // The wait polls the folder's list until the file's row is listed, since the folder's
        // contents load after the tap.
        Launcher.waitFor(() -> BrowseFolderTest.listed(activity, R.id.directory_list).contains("Welcome.txt"));

        assertTrue(markShown(activity, R.id.mark_offline));
        assertFalse(markShown(activity, R.id.mark_offline_outdated));
    }

    /** Whether Welcome.txt's row shows its mark of that id (the stand-in marks have no picture, so no size). */
    private static boolean markShown(MainActivity activity, int mark) {
        // Only rows the RecyclerView has laid out are its children, so the search covers just
        // those rows.
        RecyclerView recycler = activity.findViewById(R.id.directory_list);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            // isShown is true only when the view and all its ancestors are visible and attached to
            // a window, so a mark inside a hidden container counts as not shown.
            if (Launcher.visibleTexts(row).contains("Welcome.txt")) return row.findViewById(mark).isShown();
        }
        throw new AssertionError("No row Welcome.txt");
    }
}
