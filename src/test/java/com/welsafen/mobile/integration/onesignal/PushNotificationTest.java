/*
 * Drives one comment push through the notification service extension named in the app manifest,
 * then marks it read from the shown notification. push creates the comment on the server, builds
 * the push JSON from the server's ids and the current user, hands it to a fresh extension
 * instance, and waits until some notification is shown. pushComment first logs alice in. event
 * wraps the JSON in dynamic proxies so it can stand in for a real received event. The test takes
 * the notification's last action, runs it through NotificationsActionService and waits for the
 * server map's state to become READ. The other push tests reuse pushComment, push and event.
 */
package com.welsafen.mobile.integration.onesignal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.onesignal.notifications.IDisplayableMutableNotification;
import com.onesignal.notifications.INotificationReceivedEvent;
import com.onesignal.notifications.INotificationServiceExtension;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.notifications.android.NotificationsActionService;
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

import java.lang.reflect.Proxy;
import java.util.Map;

/**
 * A user push notification (a comment) reaches the extension the manifest
 * names for OneSignal, is shown as a system notification, and its "mark as read" action marks it
 * read on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class PushNotificationTest {

    /**
     * The expected text "Bob Commented on your file" depends on the author's firstName "Bob" that
     * push puts in the payload.
     */
    @Test
    public void commentPushIsShownAndMarkedRead() throws Exception {
        // Returns only once a notification is shown, so get(0) below does not fail on an empty
        // list.
        Map<String, Object> comment = pushComment();
        // Looked up by the service-name constant, where the other tests use the class form; both
        // give the same manager.
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Bob Commented on your file", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));

        // the notification's "mark as read" action
        Notification.Action markRead = shown.actions[shown.actions.length - 1];
        // The saved intent is handed straight to a newly built NotificationsActionService instead
        // of going through the system.
        Intent intent = shadowOf(markRead.actionIntent).getSavedIntent();
        Robolectric.buildIntentService(NotificationsActionService.class, intent).create().get().onHandleIntent(intent);
        // Only the map's state key is read, so the check depends on what the server writes there
        // after marking the comment read.
        Launcher.waitFor(() -> "READ".equals(comment.get("state")));
    }

    /** Logs alice in, has bob comment on her file and hands its push to the app; gives the server's notification once shown. */
    static Map<String, Object> pushComment() throws Exception {
        // The returned login intent is dropped, since this path needs only the logged-in user, not
        // a started activity.
        Launcher.logInAsAlice();
        return push();
    }

    /** Has bob comment on alice's file and hands its push to the app (alice logged in); gives the server's notification once shown. */
    static Map<String, Object> push() throws Exception {
        // Needs alice already logged in, because the addressee comes from the current user.
        Context app = RuntimeEnvironment.getApplication();
        // StandInServer.start() is called on every push; PushWipeTest calls push twice in one
        // test.
        Store.Domain acme = StandInServer.start().store().domain("acme");
        // Bob's comment on alice's Welcome.txt; the returned map's id is the notification id that
        // the payload carries.
        Map<String, Object> comment = SyncArea.notify(acme, "alice", "COMMENT_ADDED", "bob", "/Shared/Welcome.txt", "Looks good");
        // Looked up after notify, and used for the group, parent and entry ids the payload needs.
        Store.Node file = acme.find("/Shared/Welcome.txt");
        // Supplies the addressee's username and domain.
        User2 alice = ServiceLocator.getLegacyUserManager().current();
        // The payload nests type USER_NOTIFICATION and a data object with the comment id, type,
        // state UNREAD_UNSEEN, file ids and author; "Looks good" matches the text given to notify.
        JSONObject data = new JSONObject().put("addressee", new JSONObject().put("username", alice.getName()).put("domain", alice.getDomain()))
                .put("payload", new JSONObject().put("type", "USER_NOTIFICATION").put("data", new JSONObject()
                        .put("id", comment.get("id")).put("type", "COMMENT_ADDED").put("timestamp", System.currentTimeMillis())
                        .put("state", "UNREAD_UNSEEN").put("filename", "Welcome.txt").put("commentText", "Looks good")
                        .put("groupId", file.id).put("parentGroupId", file.parent.id).put("entryId", file.current().entryId)
                        .put("author", new JSONObject().put("id", acme.user("bob").uid).put("firstName", "Bob"))));

        // OneSignal hands each push to the extension its manifest meta-data names
        String extension = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getString("com.onesignal.NotificationServiceExtension");
        ((INotificationServiceExtension) Class.forName(extension).getDeclaredConstructor().newInstance()).onNotificationReceived(event(app, data));
        // Fetched after the hand-off; the wait below allows for the extension posting its
        // notification later.
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Succeeds as soon as any notification is shown, not only this comment's, so callers that
        // need an exact count check it themselves.
        Launcher.waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        return comment;
    }

    /**
     * Builds a received event whose notification returns data from getAdditionalData, and whose
     * getContext returns context.
     */
    static INotificationReceivedEvent event(Context context, JSONObject data) {
        // Every other method on this proxy returns null. A method with a primitive return type,
        // hashCode included, would therefore throw NullPointerException on unboxing.
        IDisplayableMutableNotification notification = (IDisplayableMutableNotification) Proxy.newProxyInstance(
                PushNotificationTest.class.getClassLoader(), new Class<?>[]{IDisplayableMutableNotification.class},
                (proxy, method, args) -> method.getName().equals("getAdditionalData") ? data : null);
        // getNotification returns the proxy built above and getContext returns context; all other
        // calls return null, in the same way.
        return (INotificationReceivedEvent) Proxy.newProxyInstance(PushNotificationTest.class.getClassLoader(),
                new Class<?>[]{INotificationReceivedEvent.class},
                (proxy, method, args) -> method.getName().equals("getNotification") ? notification : method.getName().equals("getContext") ? context : null);
    }
}
