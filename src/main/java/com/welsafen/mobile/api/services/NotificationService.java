/*
 * Sends notification state changes for a given user to the file system API.
 * updateNotificationsState fans out one request per notification and merges them, while
 * updateNotificationState issues a single request.
 */
package com.welsafen.mobile.api.services;

import android.content.Context;

import com.welsafen.mobile.api.model.notifications.UserNotification;
import com.welsafen.mobile.api.retrofit.FileSystemServiceProvider;
import com.welsafen.mobile.api.retrofit.FileSystemService;
import com.welsafen.user.User2;

import java.util.List;

import rx.Observable;

public final class NotificationService extends BaseService {

    public NotificationService(Context context) {
        super(context);
    }

    public Observable<Void> updateNotificationsState(List<UserNotification> notifications, UserNotification.NotificationState state, User2 activeUser) {
        return Observable.from(notifications)
                .flatMap(notification -> {
                    return updateNotificationState(notification.getId(), state, activeUser);
                })
                .<Void>map(notification -> {
                    return null;
                })
                .compose(new SchedulingTransformer<>());
    }

    private Observable<UserNotification> updateNotificationState(long notificationId, UserNotification.NotificationState state, User2 user) {
        return FileSystemServiceProvider.getInstance().fetchService(user).updateNotificationState(
                notificationId,
                new FileSystemService.NotificationStateBody(state))
                .compose(new SchedulingTransformer<>());
    }
}
