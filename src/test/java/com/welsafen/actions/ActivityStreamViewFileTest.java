/*
 * Puts a file into the server's Shared folder, browses there and opens the activity stream from
 * the toolbar menu. It taps the file's entry and checks two things: the first activity started is
 * the image pager preview, and the static row list that the preview reads begins with that file.
 */
package com.welsafen.actions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.welsafen.mobile.R;
import com.welsafen.mobile.WelsafenAppObj;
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

/** A file's event in the folder's activity stream, tapped, opens that file's preview. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class ActivityStreamViewFileTest {

    @Test
    public void tapAFileEventOpensItsPreview() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        // The file goes straight into Shared, so its event is in the stream of the folder the test
        // browses into.
        Actions.acme().putFile("/Shared/q1.txt", "q1".getBytes(), "bob", System.currentTimeMillis());
        String shared = activity.getString(R.string.root_dir_shared);
        Launcher.waitFor(() -> BrowseFolderTest.listed(activity, R.id.browse_recycler_view).contains(shared));
        BrowseFolderTest.clickRow(activity, R.id.browse_recycler_view, shared);
        Launcher.waitFor(() -> BrowseFolderTest.listed(activity, R.id.directory_list).contains("q1.txt"));

        shadowOf(activity).clickMenuItem(R.id.menu_activity);
        Launcher.idle();
        ListView list = DialogActivityStream.find(activity).requireView().findViewById(R.id.dialog_additional_content_acivity_stream_list);
        // Waits for this file's entry itself rather than a count of entries, so the rows searched
        // below are already shown.
        Launcher.waitFor(() -> Launcher.visibleTexts(list).stream().anyMatch(t -> t.endsWith(" q1.txt")));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Launcher.visibleTexts(row).stream().anyMatch(t -> t.endsWith(" q1.txt"))) row.performClick();
        }
        Intent[] started = new Intent[1];
        // The first intent that MainActivity starts after the tap is taken, so any other screen
        // started earlier would fail the next assertion.
        Launcher.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        // The preview class is named by a string, so this test does not depend on that class.
        assertEquals("com.welsafen.mobile.preview.ImagePagerViewController", started[0].getComponent().getClassName());
        // The preview gets its rows from WelsafenAppObj rather than from the intent, so opening
        // the file must have put the tapped file first in that list.
        assertEquals("/Shared/q1.txt", WelsafenAppObj.getRowsForImgPager().get(0).getPath());
    }
}
