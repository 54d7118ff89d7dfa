/*
 * Shows three comment pushes as one bundled notification and checks that the bundle's last action
 * marks every comment read on the server. The test logs alice in, and showBundle then has bob
 * comment on a.txt, b.txt and c.txt in that order, handing each push to one reflectively built
 * extension instance. showBundle returns only after exactly one notification reads "3" followed by
 * the new-comments string. The test then runs that notification's last action through
 * NotificationsActionService and waits for all three server maps to read READ. PushBundleTapTest
 * calls showBundle too.
 */
package com.welsafen.mobile.integration.onesignal;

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

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Comment pushes on three files are shown as one bundle that counts them, and its
 * "mark all as read" marks every one read on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class PushBundleTest {

    /**
     * The action is fired by running the service directly on its saved intent, with no
     * PendingIntent delivery by the system.
     */
    @Test
    public void threeFilesPushesBundleAndMarkAllRead() throws Exception {
        // Starts empty; showBundle adds one server map per file, in file order, and the final wait
        // reads their state keys.
        List<Map<String, Object>> comments = new ArrayList<>();
        // Must come before showBundle, because push reads the current user from ServiceLocator to
        // address the payload.
        Launcher.logInAsAlice();
        Notification bundle = showBundle(comments);
        Context app = RuntimeEnvironment.getApplication();
        // Assumes "mark all as read" is the last action; the title assertion on the next line
        // confirms it before the action is used.
        Notification.Action markAll = bundle.actions[bundle.actions.length - 1];
        assertEquals(app.getString(R.string.system_notification_mark_all_as_read), String.valueOf(markAll.title));

        // getSavedIntent unwraps the PendingIntent. Calling onHandleIntent on the built service
        // handles it on this thread, and the wait below covers any work left running after it
        // returns.
        Intent intent = shadowOf(markAll.actionIntent).getSavedIntent();
        Robolectric.buildIntentService(NotificationsActionService.class, intent).create().get().onHandleIntent(intent);
        // allMatch is true for an empty list, so this check relies on showBundle having added all
        // three maps.
        Launcher.waitFor(() -> comments.stream().allMatch(c -> "READ".equals(c.get("state"))));
    }

    /** Bob comments on three files of alice's (logged in); gives the one notification shown for their pushes. */
    static Notification showBundle(List<Map<String, Object>> comments) throws Exception {
        // comments is filled as a side effect, which lets callers read the server maps after the
        // returned notification is used.
        Context app = RuntimeEnvironment.getApplication();
        // Files are put into, and comments made in, the "acme" domain of the server that
        // StandInServer starts.
        Store.Domain acme = StandInServer.start().store().domain("acme");
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // OneSignal keeps one instance of the extension its manifest meta-data names, which handles the pushes one at a time
        String name = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getString("com.onesignal.NotificationServiceExtension");
        // Built once, outside the loop, so all three pushes reach the same object in turn.
        INotificationServiceExtension extension = (INotificationServiceExtension) Class.forName(name).getDeclaredConstructor().newInstance();
        // Each file is put before its push, because push looks the file up with acme.find to read
        // its ids.
        for (String file : List.of("a.txt", "b.txt", "c.txt")) {
            // The file's bytes are its own name in UTF-8, for example "a.txt" gives five bytes.
            acme.putFile("/Shared/" + file, file.getBytes(StandardCharsets.UTF_8), "bob", System.currentTimeMillis());
            comments.add(push(app, extension, acme, "/Shared/" + file));
        }

        // For three files this is "3 " followed by the new-comments string.
        String count = "3 " + app.getString(R.string.system_notification_new_comments);
        // Both conditions are needed, because a single notification already exists after the first
        // push, but only the bundle carries the count of three.
        Launcher.waitFor(() -> shadowOf(manager).getAllNotifications().size() == 1
                && count.equals(String.valueOf(shadowOf(manager).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT))));
        // After the wait the list holds exactly one notification, so index 0 is the bundle.
        return shadowOf(manager).getAllNotifications().get(0);
    }

    /** Has bob comment on path and hands its push to the extension; gives the server's notification. */
    private static Map<String, Object> push(Context app, INotificationServiceExtension extension, Store.Domain acme, String path) throws Exception {
        // Creates the comment on the server and returns its map; the map's id goes into the
        // payload so a later mark-read can name it.
        Map<String, Object> comment = SyncArea.notify(acme, "alice", "COMMENT_ADDED", "bob", path, "Looks good");
        // The node supplies groupId (its id), parentGroupId (its parent's id) and entryId (its
        // current version's entryId).
        Store.Node file = acme.find(path);
        User2 alice = ServiceLocator.getLegacyUserManager().current();
        // Built like the payload in PushNotificationTest.push, but with the node's own name as
        // filename instead of a fixed one.
        JSONObject data = new JSONObject().put("addressee", new JSONObject().put("username", alice.getName()).put("domain", alice.getDomain()))
                .put("payload", new JSONObject().put("type", "USER_NOTIFICATION").put("data", new JSONObject()
                        .put("id", comment.get("id")).put("type", "COMMENT_ADDED").put("timestamp", System.currentTimeMillis())
                        .put("state", "UNREAD_UNSEEN").put("filename", file.name).put("commentText", "Looks good")
                        .put("groupId", file.id).put("parentGroupId", file.parent.id).put("entryId", file.current().entryId)
                        .put("author", new JSONObject().put("id", acme.user("bob").uid).put("firstName", "Bob"))));
        // The extension receives the payload wrapped in the proxies that
        // PushNotificationTest.event builds.
        extension.onNotificationReceived(PushNotificationTest.event(app, data));
        return comment;
    }
}
