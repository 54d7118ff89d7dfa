/*
 * Hands out a new NotificationCompat BigTextStyle or InboxStyle on each call.
 * NotificationFormatter takes one per notification.
 */
package com.welsafen.mobile.notifications.ui;

import androidx.core.app.NotificationCompat;

public final class NotificationStyleFactory {

    public NotificationCompat.BigTextStyle newBigTextStyle() {
        return new NotificationCompat.BigTextStyle();
    }

    public NotificationCompat.InboxStyle newInboxTextStyle() {
        return new NotificationCompat.InboxStyle();
    }
}
