/*
 * Checks that the author can delete her own comments from the comments screen. Two comments by
 * alice are put straight into the server's comment list for the file. The comments screen is built
 * from the intent that the file's details start. Each pass of the loop opens a row's menu, picks
 * its first entry, waits until the server holds one comment fewer, and redraws. At the end neither
 * message is visible.
 */
package com.welsafen.actions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.welsafen.mobile.CommentsActivity;
import com.welsafen.mobile.R;
import com.welsafen.mobile.details.FileInformationActivity;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.CommentsArea;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/** The author deletes her comments from their rows' menu, one after the other; the server no longer holds them and the list no longer shows them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class DeleteCommentTest {

    @Test
    public void deleteOwnCommentFromItsMenu() {
        FileInformationActivity details = Actions.details("/Shared/Welcome.txt");
        String groupId = Actions.acme().find("/Shared/Welcome.txt").id;
        Store.User alice = Actions.acme().users.get("alice");
        // The author comes from alice's stored user, so both comments carry her id, names,
        // username, email and role; Map.of holds these six pairs, and the HashMap copy is mutable.
        Map<String, Object> author = new HashMap<>(Map.of("id", alice.uid, "firstName", alice.firstName, "lastName", alice.lastName,
                "username", alice.username, "email", alice.email, "typeName", alice.role));
        CommentsArea.comments(Actions.acme(), groupId).add(new HashMap<>(Map.of("id", "c1", "author", author,
                "timestamp", System.currentTimeMillis(), "message", "Old note", "mentioned", Map.of())));
        // The second comment's timestamp is one millisecond after the first, so the two times are
        // distinct and ordered.
        CommentsArea.comments(Actions.acme(), groupId).add(new HashMap<>(Map.of("id", "c2", "author", author,
                "timestamp", System.currentTimeMillis() + 1, "message", "Second note", "mentioned", Map.of())));
        Actions.select(details).onNoteSelected();
        Intent intent = shadowOf(details).getNextStartedActivity();
        CommentsActivity comments = Robolectric.buildActivity(CommentsActivity.class, intent).setup().get();
        View root = comments.getWindow().getDecorView();
        // Actions.frame runs inside the condition, so the list is drawn again before each check
        // for the first message.
        Launcher.waitFor(() -> { Actions.frame(); return Launcher.visibleTexts(root).contains("Old note"); });

        // Both of her comments, one after the other from the same screen.
        for (int left = 1; left >= 0; left--) {
            // findViewById returns the first view with this id in the hierarchy, so each pass
            // opens the menu of whichever row comes first.
            comments.findViewById(R.id.nh_comment_row_more).performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ListView menu = Launcher.find(popup.getContentView(), ListView.class);
            assertEquals("Delete", menu.getAdapter().getItem(0));
            menu.performItemClick(null, 0, 0);
            // The lambda below can capture only an effectively final variable, so the counter is
            // copied; the server should hold 1 comment after the first pass and 0 after the
            // second.
            int remaining = left;
            Launcher.waitFor(() -> CommentsArea.comments(Actions.acme(), groupId).size() == remaining);
            // The pause and the frame let the list redraw without the deleted row before the next
            // pass or the final checks.
            Launcher.pause(500);
            Actions.frame();
        }
        assertFalse(Launcher.visibleTexts(root).contains("Old note"));
        assertFalse(Launcher.visibleTexts(root).contains("Second note"));
    }
}
