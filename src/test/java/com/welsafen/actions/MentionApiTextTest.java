/*
 * Checks how a comment with a mention becomes the text sent to the server. A MentionSpan for the
 * user with uid 42 covers his name in a spannable field. formatCommentWithMentions must write that
 * mention as urn:uid:42, while the field keeps its own text and the span stays where it was.
 */
package com.welsafen.actions;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import androidx.test.core.app.ApplicationProvider;

import com.welsafen.mobile.comments.newhope.view.AddCommentEditText;
import com.welsafen.mobile.comments.v2.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The comment's text for the server writes a mention as its user's uid; the comment field keeps the name and its mention. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MentionApiTextTest {

    @Test
    public void theApiTextLeavesTheFieldAsTyped() {
        User bob = new User(42L, "Bob", "Baker", "bob", "bob@acme.test", "standard", null);
        AddCommentEditText.MentionSpan mention = new AddCommentEditText.MentionSpan(bob, ApplicationProvider.getApplicationContext());
        SpannableStringBuilder field = new SpannableStringBuilder("Thanks Bob Baker ");
        // The span from 7 to 16 covers exactly "Bob Baker": it starts after "Thanks " and ends
        // before the trailing space.
        field.setSpan(mention, 7, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        String api = AddCommentEditText.formatCommentWithMentions(field, new AddCommentEditText.MentionSpan[]{mention});

        // The name becomes urn:uid:42 followed by a space, and the field's own trailing space
        // comes after it, which makes two spaces.
        assertEquals("Thanks urn:uid:42  ", api);
        assertEquals("Thanks Bob Baker ", field.toString());
        assertEquals(7, field.getSpanStart(mention));
    }
}
