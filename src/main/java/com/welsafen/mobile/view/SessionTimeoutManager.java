/*
 * Schedules a broadcast to WipeNotificationsReceiver when the session pauses and cancels it on
 * resume. sessionPaused sets the alarm only for a logged-in user without remember-me, while
 * sessionResumed cancels it every time.
 */
package com.welsafen.mobile.view;

import static com.welsafen.mobile.common.model.UserSettings.get;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.welsafen.mobile.notifications.WipeNotificationsReceiver;

import auth.UrlNormalizer;

public final class SessionTimeoutManager {
    private final AlarmManager alarmManager;
    private final Context context;

    public SessionTimeoutManager(AlarmManager alarmManager, Context context) {
        this.alarmManager = alarmManager;
        this.context = context;
    }

    /**
     * Every call uses the same context, request code 0 and intent, so the PendingIntent built on
     * resume matches the scheduled one and cancel finds it.
     */
    public PendingIntent getPendingIntent() {
        return PendingIntent.getBroadcast(context, 0, new Intent(context, WipeNotificationsReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void sessionPaused() {
        if(UrlNormalizer.isLoggedIn(context) && !get().getRememberMe()) {
            // The setting is in minutes: 15 becomes 900000 ms.
            long sessionTimeout = get().getServerRequireSessionTimeout() * 60000;
            // RTC uses wall-clock time and does not wake the device.
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + sessionTimeout, getPendingIntent());
        }
    }

    public void sessionResumed() {
        alarmManager.cancel(getPendingIntent());
    }
}
