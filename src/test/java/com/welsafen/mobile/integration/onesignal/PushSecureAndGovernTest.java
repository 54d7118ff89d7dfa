/*
 * Checks that a Secure & Govern alert push is posted on its own channel, with the title, text and
 * channel name taken from string resources, and that its tap opens MainActivity listing the
 * notification. alice is logged in, bob's comment on Welcome.txt gives the notifications tab an
 * entry, and an SNG_NOTIFICATION payload is handed to the manifest's extension through
 * PushNotificationTest.event. The test waits for a notification and asserts its channel and texts.
 * It then builds MainActivity from the last intent of the tap's saved stack, with the login
 * intent's extras added, and waits for Welcome.txt in the list.
 */
package com.welsafen.mobile.integration.onesignal;

import static com.welsafen.mobile.directory.BrowseFolderTest.listed;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.onesignal.notifications.INotificationServiceExtension;
import com.welsafen.mobile.R;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;
import com.welsafen.standin.SyncArea;
import com.welsafen.user.User2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A Secure & Govern alert push is shown on its own channel with its own title and text,
 * and tapping it opens the app on the notifications tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class PushSecureAndGovernTest {

    @Test
    public void alertPushShownOnItsChannelAndOpensNotificationsTab() throws Exception {
        // The returned intent is kept so that its extras can be added to the tap intent when
        // MainActivity is built.
        Intent login = Launcher.logInAsAlice();
        Context app = RuntimeEnvironment.getApplication();
        Store.Domain acme = StandInServer.start().store().domain("acme");
        // Gives the server a notification about Welcome.txt; the final wait looks for that name in
        // the notifications list.
        SyncArea.notify(acme, "alice", "COMMENT_ADDED", "bob", "/Shared/Welcome.txt", "Looks good");
        User2 alice = ServiceLocator.getLegacyUserManager().current();
        // The asserted resource names, created_sensitive_content_detection_single_header and
        // created_sensitive_content_detection_single_generic_desc, match translationKey "created"
        // and the lower-cased sngType; the location is again Welcome.txt.
        JSONObject data = new JSONObject().put("addressee", new JSONObject().put("username", alice.getName()).put("domain", alice.getDomain()))
                .put("payload", new JSONObject().put("type", "SNG_NOTIFICATION").put("data", new JSONObject()
                        .put("sngType", "SENSITIVE_CONTENT_DETECTION_SINGLE").put("sngPayload", new JSONObject()
                                .put("translationKey", "created").put("link", "https://acme.welsafen.com/sng").put("location", "/Shared/Welcome.txt"))));
        // Reads the extension class from the same manifest meta-data key that the other push tests
        // use, and builds a fresh instance.
        String extension = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getString("com.onesignal.NotificationServiceExtension");
        ((INotificationServiceExtension) Class.forName(extension).getDeclaredConstructor().newInstance())
                .onNotificationReceived(PushNotificationTest.event(app, data));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Waits for any notification; get(0) below assumes this alert is the only one posted.
        Launcher.waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        // The channel id is compared as a literal, while the channel's visible name is checked
        // against the resource on the last assertion.
        assertEquals("secureAndGovernPushChannel", shown.getChannelId());
        assertEquals(app.getString(R.string.created_sensitive_content_detection_single_header), String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals(app.getString(R.string.created_sensitive_content_detection_single_generic_desc), String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // getNotificationChannel returns the channel registered under this id, so this also checks
        // that the app created that channel with its resource name.
        assertEquals(app.getString(R.string.secure_and_govern_notification_channel_name), String.valueOf(manager.getNotificationChannel(shown.getChannelId()).getName()));

        // the tap opens the main screen (above the login screen), which switches to the notifications tab
        Intent[] tap = shadowOf(shown.contentIntent).getSavedIntents();
        // The saved intents form a stack with its top last, so the final one is the activity shown
        // after the tap.
        Intent open = tap[tap.length - 1];
        // Checks that the top of the stack is MainActivity before building it, so the activity
        // built below is the one the tap opens.
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // putExtras copies the login intent's extras onto the tap intent, as PushBundleTapTest
        // does, before the activity is set up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, open.putExtras(login)).setup().get();
        // listed is BrowseFolderTest's helper; its text form must contain the file name from the
        // comment made above.
        Launcher.waitFor(() -> listed(main, R.id.recycler_notifications).toString().contains("Welcome.txt"));
    }
}
