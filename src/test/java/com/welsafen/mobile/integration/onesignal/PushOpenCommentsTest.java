package com.welsafen.mobile.integration.onesignal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.preview.ImagePagerViewController;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

/** Tapping a comment push opens the file's preview with its comments, and the push is read and gone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class PushOpenCommentsTest {

    @Test
    public void tappingCommentPushOpensCommentsAndMarksItRead() throws Exception {
        Map<String, Object> comment = PushNotificationTest.pushComment();
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);

        // the tap starts the task the notification built: the main screen, then the preview with the comments on top
        Intent[] stack = shadowOf(shown.contentIntent).getSavedIntents();
        Robolectric.buildActivity(ImagePagerViewController.class, stack[stack.length - 1]).setup();
        Launcher.waitFor(() -> "READ".equals(comment.get("state")));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
