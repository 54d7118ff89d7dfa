/*
 * With MainActivity up, another user adds a folder and a file inside the server's Shared folder,
 * and the test browses into Shared. It opens the activity stream from the toolbar menu and checks
 * for entries for the new file, the new folder and Welcome.txt. Tapping the Reports entry must
 * move the directory list into Reports and dismiss the dialog. Rows are found by walking the
 * list's child views, which exist only for laid-out rows; the tall h1200dp screen lets more of
 * them be laid out.
 */
package com.welsafen.actions;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.welsafen.mobile.R;
import com.welsafen.mobile.activitystream.DialogActivityStream;
import com.welsafen.mobile.directory.BrowseFolderTest;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Shared folder's activity stream (toolbar menu) lists what was added there; tapping bob's new folder opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class ActivityStreamTest {

    @Test
    public void streamListsAdditionsAndGoesToTheFolder() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        // The changes are made on the server after login, so the screens must fetch them from it.
        Actions.acme().createFolder("/Shared", "Reports", "bob");
        Actions.acme().putFile("/Shared/Reports/q1.txt", "q1".getBytes(), "bob", System.currentTimeMillis());
        String shared = activity.getString(R.string.root_dir_shared);
        // The Shared row is matched by its displayed, localized name, which is why it is taken
        // from resources.
        Launcher.waitFor(() -> BrowseFolderTest.listed(activity, R.id.browse_recycler_view).contains(shared));
        BrowseFolderTest.clickRow(activity, R.id.browse_recycler_view, shared);
        Launcher.waitFor(() -> BrowseFolderTest.listed(activity, R.id.directory_list).contains("Reports"));

        shadowOf(activity).clickMenuItem(R.id.menu_activity);
        Launcher.idle();
        ListView list = DialogActivityStream.find(activity).requireView().findViewById(R.id.dialog_additional_content_acivity_stream_list);
        // Waits until the list shows more than two texts, so the entries have loaded before the
        // checks.
        Launcher.waitFor(() -> Launcher.visibleTexts(list).size() > 2);
        // Each name carries a leading space and is matched as a suffix, so text ending in "
        // Reports" matches while text ending in "xReports" does not.
        for (String added : java.util.List.of(" q1.txt", " Reports", " Welcome.txt")) {
            assertTrue(Launcher.visibleTexts(list).stream().anyMatch(t -> t.endsWith(added)));
        }

        // Every visible row with a text ending in " Reports" is tapped; rows not laid out as
        // children are never seen.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Launcher.visibleTexts(row).stream().anyMatch(t -> t.endsWith(" Reports"))) Launcher.tap(row);
        }
        // Navigation is proven when q1.txt appears, because that file lies only inside Reports.
        Launcher.waitFor(() -> BrowseFolderTest.listed(activity, R.id.directory_list).contains("q1.txt"));
        // find returning null shows the dialog was closed when the stream navigated.
        assertNull(DialogActivityStream.find(activity));
    }
}
