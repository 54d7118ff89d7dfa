package com.welsafen.mobile.notifications;

import rx.g_2;

public final class NotificationErrorTransformer implements g_2.c_2 {
    @Override
    public final Object call_2(Object obj) {
        // Applies the shared error handling and scheduling used by retrieve.
        return NotificationsManager.applyErrorHandling((g_2) obj);
    }
}
