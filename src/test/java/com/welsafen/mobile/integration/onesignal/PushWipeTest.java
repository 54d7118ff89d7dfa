package com.welsafen.mobile.integration.onesignal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentCallbacks2;

import com.welsafen.account.ui.usermenudialog.UserMenuDialogFragment;
import com.welsafen.mobile.R;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * When the session times out with the app in the background, its alarm wipes the shown
 * pushes and their store (the next push comes alone, not grouped with the old one); a logout wipes them too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class PushWipeTest {

    @Test
    public void sessionTimeoutAndLogoutWipePushes() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).create().start().postCreate(null).resume().get();
        UserSettings.get().setRememberMe(false); // as the Settings screen's "remember me" switch does
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        PushNotificationTest.push();

        // the app's screens leave: the session alarm is set; it goes off
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        Launcher.waitFor(() -> shadowOf(manager).getAllNotifications().isEmpty());
        PushNotificationTest.push();
        assertEquals(1, shadowOf(manager).size());
        assertEquals("Bob Commented on your file", String.valueOf(shadowOf(manager).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));

        // log out from the user menu
        UserMenuDialogFragment.Companion.show(main.getSupportFragmentManager());
        Launcher.idle();
        ((UserMenuDialogFragment) main.getSupportFragmentManager().findFragmentByTag(UserMenuDialogFragment.TAG)).requireView().findViewById(R.id.container_logout).performClick();
        Launcher.waitFor(() -> shadowOf(manager).getAllNotifications().isEmpty());
    }
}
