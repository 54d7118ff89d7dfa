/*
 * Runs each incoming Intent on the IntentService worker thread. It first injects the action
 * handler through the application component and then passes the intent to that handler.
 */
package com.welsafen.mobile.notifications.android;

import android.app.IntentService;
import android.content.Intent;

import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.notifications.routing.NotificationActionHandler;

import javax.inject.Inject;

public class NotificationsActionService extends IntentService {

    @Inject
    NotificationActionHandler actionHandler;

    public NotificationsActionService() {
        // This string names the worker thread.
        super("NotificationsActionService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        ((WelsafenAppObj) getApplication()).getApplicationComponent().inject(this);
        actionHandler.handleIntent(intent);
    }
}
