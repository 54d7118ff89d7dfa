/*
 * Rx OnSubscribe body that reposts notifications for every user when the observable is subscribed,
 * then emits once and completes.
 */
package com.welsafen.mobile.notifications;

import rx.Observable;
import rx.Subscriber;

public final class NotificationRetrieveAction implements Observable.OnSubscribe {
    @Override
    public final void call(Object subscriber) {
        NotificationsManager.loadUsersAndComplete((Subscriber) subscriber);
    }
}
