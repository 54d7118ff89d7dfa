/*
 * Checks the life of the sync status notification. Marking Welcome.txt offline starts a sync, and
 * the test waits for any notification and takes the first as the sync one, which must sit on the
 * progress channel. Sending its delete intent stands for the user swiping it away, and the test
 * then waits until the manager holds no notifications.
 */
package com.welsafen.mobile.filesync;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import app.notification.PushChannel;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.offline.MarkOfflineTest;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A file synced shows the sync status notification, and swiping it away dismisses it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class SyncNotificationTest {

    @Test
    public void syncNotificationShowsAndIsDismissed() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        MarkOfflineTest.markOffline(main, MarkOfflineTest.fileRow(main, "/Shared/Welcome.txt"));
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Launcher.waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        // Taking index 0 relies on the sync notification being the first one posted after login.
        Notification sync = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(PushChannel.PROGRESS.getChannelId(), sync.getChannelId());

        // swiping it away sends its delete intent
        sync.deleteIntent.send();
        Launcher.waitFor(() -> shadowOf(manager).getAllNotifications().isEmpty());
    }
}
