/*
 * Registers one Android notification channel for every PushChannel value, taking the id,
 * importance, and name and description resources from each entry.
 */
package com.welsafen.mobile.notifications.pushmanager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import app.notification.PushChannel

class NotificationChannelManager(private val context: Context) {
    private val notificationManager by lazy { context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }

    private fun PushChannel.toNotificationChannel() = NotificationChannel(channelId, context.getString(channelName), channelImportance).apply {
        description = context.getString(channelDescription)
    }

    fun create() {
        notificationManager.createNotificationChannels(PushChannel.values().map { it.toNotificationChannel() })
    }

    companion object {
        /**
         * Creates a new instance on every call; nothing is cached.
         */
        fun get(context: Context): NotificationChannelManager = NotificationChannelManager(context)
    }
}
