/*
 * Plugs the shared error handling and scheduling into an Rx chain through compose, delegating to
 * NotificationsManager.
 */
package com.welsafen.mobile.notifications;

import rx.Observable;

public final class NotificationErrorTransformer implements Observable.Transformer {
    @Override
    public final Object call(Object observable) {
        return NotificationsManager.applyErrorHandling((Observable) observable);
    }
}
