/*
 * Grants bob viewer-only access to a folder holding a long text file and logs him in. The test
 * walks the main screen's lists from Shared to Projects to the file, then waits for the image
 * pager activity to be started. It finally waits until that pager's adapter holds two pages. The
 * tall-screen qualifier on the class sets the test's screen height.
 */
package com.welsafen.actions;

import static com.welsafen.mobile.directory.BrowseFolderTest.clickRow;
import static com.welsafen.mobile.directory.BrowseFolderTest.listed;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.preview.ImagePagerViewController;
import com.welsafen.standin.ActionsArea;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Bob, given viewer-only access to a folder, taps a file's row there (acme's workgroup lets viewer-only files
 * be previewed) and sees the pages the server rendered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class ViewerOnlyJobTest {

    @Test
    public void viewerOnlyFileShowsServerRenderedPages() {
        // Fifty copies joined by newlines give 49 line breaks and no trailing one; the last wait
        // expects two pages for this text.
        String text = String.join("\n", java.util.Collections.nCopies(50, "a line of the report"));
        Actions.acme().putFile("/Shared/Projects/Long.txt", text.getBytes(), "alice", System.currentTimeMillis());
        // The grant goes on the folder, not the file, so the file's access comes through its
        // folder.
        ActionsArea.grants(Actions.acme().find("/Shared/Projects")).put("bob", List.of("VIEWER_ONLY", false));
        Intent next = Launcher.logInAs("bob", "acme", "bob-pass");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        // The row's permission is checked directly before any tapping starts.
        assertTrue(Actions.row(main, "/Shared/Projects/Long.txt").isViewerOnlyPermission());
        // The label comes from resources, so the match follows whatever the app shows for the
        // shared root.
        String shared = main.getString(R.string.root_dir_shared);
        // Each listing loads asynchronously, so every click waits for the next name before tapping
        // it.
        Launcher.waitFor(() -> listed(main, R.id.browse_recycler_view).contains(shared));
        clickRow(main, R.id.browse_recycler_view, shared);
        Launcher.waitFor(() -> listed(main, R.id.directory_list).contains("Projects"));
        clickRow(main, R.id.directory_list, "Projects");
        Launcher.waitFor(() -> listed(main, R.id.directory_list).contains("Long.txt"));
        clickRow(main, R.id.directory_list, "Long.txt");
        // A one-element array lets the lambda store the intent it found, since a lambda cannot
        // assign a captured local.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each poll takes one; other
        // started activities are skipped until the pager's appears. An intent without a component
        // is passed over.
        Launcher.waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null && started[0].getComponent() != null
                && ImagePagerViewController.class.getName().equals(started[0].getComponent().getClassName()));
        ImagePagerViewController pager = Robolectric.buildActivity(ImagePagerViewController.class, started[0]).setup().get();

        // the viewer-only preview's own pager, filled with the server's pages
        Launcher.waitFor(() -> {
            // The pager is looked up on every poll because it may not exist yet when the wait
            // starts.
            ViewPager2 pages = pager.findViewById(R.id.view_pager);
            return pages != null && pages.getAdapter() != null && pages.getAdapter().getItemCount() == 2;
        });
    }
}
