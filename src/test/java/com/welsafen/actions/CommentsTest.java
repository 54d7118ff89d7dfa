package com.welsafen.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.welsafen.mobile.CommentsActivity;
import com.welsafen.mobile.R;
import com.welsafen.mobile.details.FileInformationActivity;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.CommentsArea;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 11: the comments screen of a file; the user adds a comment, the server keeps it and the list shows it; a second one follows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class CommentsTest {

    @Test
    public void addACommentShowsItFromTheServer() {
        FileInformationActivity details = Actions.details("/Shared/Welcome.txt");
        String groupId = Actions.acme().find("/Shared/Welcome.txt").id;
        Actions.select(details).onNoteSelected();
        Intent intent = shadowOf(details).getNextStartedActivity();
        CommentsActivity comments = Robolectric.buildActivity(CommentsActivity.class, intent).setup().get();
        Launcher.pause(1500);

        ((EditText) comments.findViewById(R.id.nh_comments_comment_content)).setText("Looks good");
        comments.findViewById(R.id.nh_comments_view_send_btn).performClick();
        Launcher.waitFor(() -> CommentsArea.comments(Actions.acme(), groupId).size() == 1);
        assertEquals("Looks good", CommentsArea.comments(Actions.acme(), groupId).get(0).get("message"));
        Launcher.pause(1000);
        Actions.frame();
        assertTrue(Launcher.visibleTexts(comments.getWindow().getDecorView()).contains("Looks good"));

        // A second comment from the same screen goes out too.
        ((EditText) comments.findViewById(R.id.nh_comments_comment_content)).setText("Ship it");
        comments.findViewById(R.id.nh_comments_view_send_btn).performClick();
        Launcher.waitFor(() -> CommentsArea.comments(Actions.acme(), groupId).size() == 2);
        assertEquals("Ship it", CommentsArea.comments(Actions.acme(), groupId).get(1).get("message"));
    }
}
