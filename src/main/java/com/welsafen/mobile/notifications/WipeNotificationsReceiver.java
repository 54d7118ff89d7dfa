/*
 * Broadcast receiver that wipes stored and shown notifications only while a user is logged in;
 * otherwise it ignores the broadcast.
 */
package com.welsafen.mobile.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import auth.UrlNormalizer;

public class WipeNotificationsReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (UrlNormalizer.isLoggedIn(context)) {
            NotificationsManager.wipeNotifications(context);
        }
    }
}
