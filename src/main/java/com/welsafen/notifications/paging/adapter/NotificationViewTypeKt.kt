/*
 * Chooses the row view type from the notification's subtype, and throws for null or any other
 * subtype.
 */
package com.welsafen.notifications.paging.adapter

import app.notifications4.Notification2

fun Notification2?.toViewType(): NotificationViewType =
    when (this) {
        is Notification2.UserNotification2 -> NotificationViewType.GENERAL
        is Notification2.ContentNotification -> NotificationViewType.COMMENT
        is Notification2.ActivityNotification -> NotificationViewType.MOVE_COPY
        is Notification2.SecureMessageNotification -> NotificationViewType.SECURE_AND_GOVERN

        else -> throw IllegalArgumentException("Notification view type not supported")
    }
