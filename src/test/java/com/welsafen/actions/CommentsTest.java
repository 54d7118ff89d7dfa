package com.welsafen.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.welsafen.mobile.CommentsActivity;
import com.welsafen.mobile.R;
import com.welsafen.mobile.comments.newhope.view.AddCommentEditText;
import com.welsafen.mobile.details.FileInformationActivity;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.CommentsArea;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.SyncArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

/**
 * The comments screen of a file; the user adds a comment, the server keeps it and the list shows it; a second
 * one follows. The file's owner finds them among their notifications, and a comment that mentions them as a mention.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "w411dp-h891dp")
public class CommentsTest {

    @Test
    public void addACommentShowsItFromTheServer() {
        Actions.acme().putFile("/Shared/Budget.txt", "figures".getBytes(), "bob", 1L);
        FileInformationActivity details = Actions.details("/Shared/Budget.txt");
        String groupId = Actions.acme().find("/Shared/Budget.txt").id;
        Actions.select(details).onNoteSelected();
        Intent intent = shadowOf(details).getNextStartedActivity();
        CommentsActivity comments = Robolectric.buildActivity(CommentsActivity.class, intent).setup().get();
        Launcher.pause(1500);

        ((EditText) comments.findViewById(R.id.nh_comments_comment_content)).setText("Looks good");
        Launcher.tap(comments.findViewById(R.id.nh_comments_view_send_btn));
        Launcher.waitFor(() -> CommentsArea.comments(Actions.acme(), groupId).size() == 1);
        assertEquals("Looks good", CommentsArea.comments(Actions.acme(), groupId).get(0).get("message"));
        Launcher.pause(1000);
        Actions.frame();
        assertTrue(Launcher.visibleTexts(comments.getWindow().getDecorView()).contains("Looks good"));

        // A second comment from the same screen goes out too.
        ((EditText) comments.findViewById(R.id.nh_comments_comment_content)).setText("Ship it");
        Launcher.tap(comments.findViewById(R.id.nh_comments_view_send_btn));
        Launcher.waitFor(() -> CommentsArea.comments(Actions.acme(), groupId).size() == 2);
        assertEquals("Ship it", CommentsArea.comments(Actions.acme(), groupId).get(1).get("message"));

        // "@Bob B" typed: the mention drop-down's list draws him; then a mention of the owner, as the list's pick
        // sends it (the pick can't be tapped here: README)
        AddCommentEditText field = comments.findViewById(R.id.nh_comments_comment_content);
        Launcher.waitFor(field::isEnabled); // once the last comment is added
        field.setText("Thanks @Bob ");
        field.setSelection(field.length());
        field.getText().append("B");
        Launcher.waitFor(() -> field.getAdapter().getItem(0) != null
                && Launcher.visibleTexts(field.getAdapter().getView(0, null, (ViewGroup) field.getParent())).contains("Bob Baker"));
        field.setText("Thanks urn:uid:" + Actions.acme().user("bob").uid);
        Launcher.tap(comments.findViewById(R.id.nh_comments_view_send_btn));
        Launcher.waitFor(() -> SyncArea.state(Actions.acme()).notifications.getOrDefault("bob", List.of()).size() == 3);
        assertEquals(List.of("COMMENT_ADDED Looks good", "COMMENT_ADDED Ship it", "COMMENT_MENTIONED Thanks Bob Baker"), notified("bob"));
        assertNull(SyncArea.state(Actions.acme()).notifications.get("alice"));
    }

    /** The user's notifications on the server: type and comment text. */
    @SuppressWarnings("unchecked")
    private static List<String> notified(String user) {
        return SyncArea.state(Actions.acme()).notifications.get(user).stream().map(n -> n.get("type") + " "
                + ((Map<String, Object>) ((Map<String, Object>) n.get("subject")).get("comment")).get("commentText")).collect(java.util.stream.Collectors.toList());
    }
}
