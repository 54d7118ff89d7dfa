package com.welsafen.mobile.notifications;

import rx.g_2;
import rx.n_2;

public final class NotificationRetrieveAction implements g_2.a_2 {
    @Override
    public final void call(Object subscriber) {
        // loadUsersAndComplete emits a single null and then completes.
        NotificationsManager.loadUsersAndComplete((n_2) subscriber);
    }
}
