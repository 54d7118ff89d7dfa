/*
 * Static entry points for retrieving and clearing notifications. retrieve builds an Rx observable
 * that reposts notifications for each logged-in user when subscribed. That observable goes through
 * the shared error handling and scheduling and is subscribed with a subscriber that ignores
 * results. wipeNotifications deletes the current user's stored notifications through the content
 * provider, removes every tray entry and tells the push integration about logout.
 */
package com.welsafen.mobile.notifications;

import android.app.NotificationManager;
import android.content.Context;

import com.welsafen.mobile.integration.onesignal.OneSignalConfigurator;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.notifications.android.NotificationsContentProvider;
import com.welsafen.user.User2;

import app.terms.model.UserPrefsFacade;

import org.koin.java.KoinJavaComponent;

import rx.Observable;
import rx.Subscriber;

import rxutils.SchedulingUtils;
import auth.UrlNormalizer;
import subscribers.NoOpSubscriber;

public final class NotificationsManager {
    public static Observable applyErrorHandling(Observable source) {
        return SchedulingUtils.errorHandlingAndScheduling(source);
    }

    public static void retrieveForUser(User2 user2) {
        if (UrlNormalizer.isLoggedIn(user2)) {
            ((NotificationPublisher) KoinJavaComponent.get(NotificationPublisher.class)).retrive(user2);
        }
    }

    public static void loadUsersAndComplete(Subscriber subscriber) {
        // retrieveForUser skips users who are not logged in. The single null emitted afterwards
        // serves only as a completion signal.
        ServiceLocator.getLegacyUserManager().users().forEach(NotificationsManager::retrieveForUser);
        subscriber.onNext(null);
        subscriber.onCompleted();
    }

    public static void retrieve() {
        Observable.create(new NotificationRetrieveAction()).compose(new NotificationErrorTransformer()).subscribe(new NoOpSubscriber());
    }

    public static void wipeNotifications(Context context) {
        UserPrefsFacade prefs = new com.welsafen.mobile.common.model.LegacyUserProvider(context).get();
        // The selection arguments carry the username and domain, with an empty string as the
        // default when either is missing.
        context.getContentResolver().delete(NotificationsContentProvider.DROP_DB_URI, null, new String[]{prefs.getUsername(""), prefs.getDomain("")});
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        OneSignalConfigurator.get(context).onLogout();
    }
}
