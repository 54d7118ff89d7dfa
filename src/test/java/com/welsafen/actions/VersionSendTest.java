/*
 * Stores two versions of one file, walks from its details to its versions list and previews the
 * older one. The test then shares that version through the send screen's copy button. It checks
 * that the one link the server records carries the older version's entry id. Each screen is built
 * from the intent the previous one started, which the Robolectric shadow hands over.
 */
package com.welsafen.actions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.welsafen.mobile.R;
import com.welsafen.mobile.SendActivity;
import com.welsafen.mobile.VersionsActivity;
import com.welsafen.mobile.details.FileInformationActivity;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.versions.preview.VersionPreviewController;
import com.welsafen.standin.ActionsArea;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

/** An older version previewed and shared from its menu: the link the server makes is of that version. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class VersionSendTest {

    @Test
    public void shareAnOlderVersionLinksThatVersion() {
        // Timestamps 1 and the current time make this put the earlier of the two versions.
        Actions.acme().putFile("/Shared/pic.png", "first".getBytes(), "alice", 1L);
        Actions.acme().putFile("/Shared/pic.png", "second".getBytes(), "bob", System.currentTimeMillis());
        // The expected entry id is read from the store before any screen runs; the final assertion
        // compares the link against it.
        String older = Actions.acme().find("/Shared/pic.png").versions.get(0).entryId;
        FileInformationActivity details = Actions.details("/Shared/pic.png");
        Actions.select(details).onVersionsSelected();
        VersionsActivity versions = Robolectric.buildActivity(VersionsActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        ListView list = Launcher.find(versions.getWindow().getDecorView(), ListView.class);
        // Both the adapter count and the laid-out child count must reach 2, or getChildAt(1) below
        // would return null; frame runs on every poll.
        Launcher.waitFor(() -> { Actions.frame(); return list.getCount() == 2 && list.getChildCount() == 2; });
        // Position 1 is the list's second row.
        list.performItemClick(list.getChildAt(1), 1, 1);
        VersionPreviewController preview = Robolectric.buildActivity(VersionPreviewController.class, shadowOf(versions).getNextStartedActivity()).setup().get();
        // Gives the preview time to load before its menu item is clicked.
        Launcher.pause(1000);

        shadowOf(preview).clickMenuItem(R.id.versions_share);
        Intent intent = shadowOf(preview).getNextStartedActivity();
        SendActivity send = Robolectric.buildActivity(SendActivity.class, intent).setup().get();
        // Waiting for the file name shows the send screen has loaded its item, so the copy button
        // acts on that version.
        Launcher.waitFor(() -> Launcher.visibleTexts(send.getWindow().getDecorView()).contains("pic.png"));
        send.findViewById(R.id.send_btn_copy).performClick();
        List<Map<String, Object>> links = ActionsArea.links(Actions.acme());
        // Polled until exactly one link exists; a second link would also fail this wait.
        Launcher.waitFor(() -> links.size() == 1);
        assertEquals(older, links.get(0).get("entryId"));
    }
}
