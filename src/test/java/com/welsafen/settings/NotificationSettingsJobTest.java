package com.welsafen.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.prefs.ApplicationPrefs;
import com.welsafen.prefs.manager.legacy.LegacyCurrentUserPrefs;
import com.welsafen.settings.ui.settingview.SettingItemView;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/** The notifications screen from the settings row; switching off the last category switches push notifications off. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class NotificationSettingsJobTest {

    @Test
    public void notificationSettingsStoreCategories() {
        View root = SettingsJobTest.openSettings();
        SettingsJobTest.tapRow(root, ViewIds.container_push_notifications);
        // The rows show the stored values (both on) before the user taps them.
        Launcher.waitFor(() -> root.findViewById(ViewIds.container_push_notifications_comments) != null
                && ((SettingItemView) root.findViewById(ViewIds.container_push_notifications_comments)).isChecked()
                && ((SettingItemView) root.findViewById(ViewIds.container_push_notifications_mentions)).isChecked());
        LegacyCurrentUserPrefs prefs = KoinJavaComponent.get(LegacyCurrentUserPrefs.class);
        SettingsJobTest.tapRow(root, ViewIds.container_push_notifications_comments);
        // the screen's state (which the next click reads) shows comments off, not only the stored value
        Launcher.waitFor(() -> !prefs.get(ApplicationPrefs.PushNotificationsComments.INSTANCE)
                && !((SettingItemView) root.findViewById(ViewIds.container_push_notifications_comments)).isChecked());
        SettingsJobTest.tapRow(root, ViewIds.container_push_notifications_mentions);
        Launcher.waitFor(() -> !prefs.get(ApplicationPrefs.PushNotifications.INSTANCE));
        Launcher.pause(300);
        assertEquals(View.GONE, root.findViewById(ViewIds.container_push_notification_items).getVisibility());
        assertTrue(prefs.get(ApplicationPrefs.PushNotificationsComments.INSTANCE));

        // the system Back steps back to the settings list, which stays open
        android.content.Context context = root.findViewById(ViewIds.container_push_notifications).getContext();
        while (!(context instanceof android.app.Activity)) context = ((android.content.ContextWrapper) context).getBaseContext();
        android.app.Activity settings = (android.app.Activity) context;
        settings.onBackPressed();
        Launcher.waitFor(() -> root.findViewById(ViewIds.container_push_notifications_comments) == null);
        assertTrue(root.findViewById(ViewIds.container_remember_me).isShown());
        assertFalse(settings.isFinishing());
    }
}
