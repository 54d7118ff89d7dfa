/*
 * Broadcast receiver that calls NotificationsManager.retrieve on every broadcast it receives,
 * ignoring the intent's contents.
 */
package com.welsafen.mobile.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welsafen.mobile.notifications.NotificationsManager;

public class OnAppUpdateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationsManager.retrieve();
    }

}
