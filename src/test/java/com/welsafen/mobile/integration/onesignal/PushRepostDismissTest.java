package com.welsafen.mobile.integration.onesignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.notifications.android.NotificationsActionService;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** After an app update the unread comment push is posted again; once the user swipes it away, an update brings it back no more. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class PushRepostDismissTest {

    @Test
    public void updateRepostsPushUntilDismissed() throws Exception {
        PushNotificationTest.pushComment();
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        String text = String.valueOf(shadowOf(manager).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT));

        // the update takes the app's notifications away; the broadcast that follows posts them again
        manager.cancelAll();
        update(app);
        Launcher.waitFor(() -> shadowOf(manager).size() == 1);
        Notification again = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(text, String.valueOf(again.extras.getCharSequence(Notification.EXTRA_TEXT)));

        // swiped away: the system removes it and sends its delete intent
        manager.cancelAll();
        Intent dismiss = shadowOf(again.deleteIntent).getSavedIntent();
        Robolectric.buildIntentService(NotificationsActionService.class, dismiss).create().get().onHandleIntent(dismiss);
        update(app);
        Launcher.pause(3000);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    private static void update(Application app) {
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.getPackageName()));
    }
}
