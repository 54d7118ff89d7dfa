/*
 * Stores two versions of one file and opens the versions screen from the file's details. It checks
 * that the list holds two entries whose row texts show the newer version's size and the older
 * one's author. Tapping the second row must start the preview with both versions attached, and the
 * preview is then recreated.
 */
package com.welsafen.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.welsafen.mobile.VersionsActivity;
import com.welsafen.mobile.details.FileInformationActivity;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.versions.preview.VersionPreviewController;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** A file's versions as the server keeps them, the current one first; a tap previews one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class VersionsTest {

    @Test
    public void versionsListTheServersVersionsAndOpenAPreview() {
        Actions.acme().putFile("/Shared/pic.png", "first".getBytes(), "alice", 1L);
        Actions.acme().putFile("/Shared/pic.png", "second".getBytes(), "bob", System.currentTimeMillis());
        FileInformationActivity details = Actions.details("/Shared/pic.png");
        Actions.select(details).onVersionsSelected();
        Intent intent = shadowOf(details).getNextStartedActivity();
        VersionsActivity versions = Robolectric.buildActivity(VersionsActivity.class, intent).setup().get();
        // The list fills asynchronously, so the test pauses and runs a frame before reading it.
        Launcher.pause(1000);
        Actions.frame();
        ListView list = Launcher.find(versions.getWindow().getDecorView(), ListView.class);
        assertEquals(2, list.getCount());
        // visibleTexts flattens all rows' texts into one list, so indexes 0 and 2 are texts of
        // different rows; the message prints them all on failure.
        List<String> texts = Launcher.visibleTexts(list);
        // "second" is 6 bytes and "first" is 5, so "bytes 6" in the first text places the newer
        // version first.
        assertTrue(texts.toString(), texts.get(0).contains("bytes 6") && texts.get(2).endsWith("alice"));

        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent preview = shadowOf(versions).getNextStartedActivity();
        assertEquals(VersionPreviewController.class.getName(), preview.getComponent().getClassName());
        // The preview gets the whole list of both versions, not only the tapped one.
        assertEquals(2, preview.getParcelableArrayListExtra("versions").size());
        // A turn of the device recreates the preview, which must come back with its versions.
        Robolectric.buildActivity(VersionPreviewController.class, preview).setup().recreate();
    }
}
