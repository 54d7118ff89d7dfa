/*
 * Receives the broadcast from a swiped notification and passes the notification id stored in its
 * extras to the app-wide push manager, ignoring null input and any other action.
 */
package com.welsafen.mobile.notifications.pushmanager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.welsafen.mobile.WelsafenAppObj

class NotificationDismissedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null || context == null)
            return

        if (intent.action != PushManager.NOTIFICATION_DISMISSED)
            return

        val notificationRemovedId = intent.getIntExtra(BasePushManager.NOTIFICATION_REMOVED_ID, 0)
        WelsafenAppObj.get(context).globalPushanager.notificationDismissed(notificationRemovedId)
    }
}
