/*
 * Wraps construction of a NotificationCompat.Builder bound to the given channel id.
 */
package com.welsafen.mobile.notifications.ui;

import android.content.Context;

import androidx.core.app.NotificationCompat;

public final class NotificationBuilderFactory {
    public NotificationCompat.Builder newBuilder(Context context, String channelId) {
        return new NotificationCompat.Builder(context, channelId);
    }
}
