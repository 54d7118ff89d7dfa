/*
 * Sends the device's push token and enabled notification types to the server only when they differ
 * from the values stored last time. config drives the flow through ConfigMapFunction. First
 * flatMap runs scheduleCallIfNeeded, which fails without network or login, skips the call when
 * nothing changed, or calls the API. Then map saves the token and the settings string in
 * UserPrefsFacade, and isSyncNeeded compares against these saved values on the next run.
 */
package com.welsafen.mobile.api.services;

import android.content.Context;

import com.welsafen.mobile.api.model.notifications.UserNotification;
import com.welsafen.mobile.api.retrofit.FileSystemServiceProvider;
import com.welsafen.mobile.api.retrofit.FileSystemService.PushSettingsBody;
import app.common.util.NetworkStatus;
import app.terms.model.UserPrefsFacade;
import push.PushSettings;
import auth.UrlNormalizer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import rx.Observable;
import rx.Scheduler;

public final class PushSettingsService extends BaseService {
    public static final UserNotification.NotificationType[] SUPPORTED_PUSH_TYPES = {UserNotification.NotificationType.COMMENT_ADDED, UserNotification.NotificationType.COMMENT_MENTIONED};
    private final FileSystemServiceProvider cfsServiceFactory;
    /**
     * Package-private so tests can set it; when it is non-null, config schedules on it.
     */
    Scheduler schedulerForTests;
    private final UserPrefsFacade userInfo;

    public PushSettingsService(Context context, UserPrefsFacade userInfo, FileSystemServiceProvider cfsServiceFactory) {
        super(context);
        this.userInfo = userInfo;
        this.cfsServiceFactory = cfsServiceFactory;
    }

    public static PushSettings keepSettings(Void ignored, PushSettings pushSettings) {
        // Used as the zipWith combiner: it drops the API's Void value and passes the settings
        // downstream.
        return passSettings(ignored, pushSettings);
    }

    public static Void onConfigured(PushSettingsService service, PushSettings pushSettings) {
        return service.configSideEffectOf(pushSettings);
    }

    public static Observable scheduleConfig(PushSettingsService service, PushSettings pushSettings) {
        return service.configObservableOf(pushSettings);
    }

    private boolean canConfig() {
        return NetworkStatus.isAvailable(getContext()) && UrlNormalizer.isLoggedIn(getContext());
    }

    private String getPushSettingsString(ArrayList<UserNotification.NotificationType> types) {
        // Joins each type's toString with "&": types A then B give "A&B", and an empty list gives
        // "". Order matters, so the same types in another order count as a change.
        StringBuilder sb = new StringBuilder();
        Iterator<UserNotification.NotificationType> it = types.iterator();
        while (it.hasNext()) {
            UserNotification.NotificationType type = it.next();
            if (sb.length() != 0) {
                sb.append("&");
            }
            sb.append(type.toString());
        }
        return sb.toString();
    }

    private boolean isSyncNeeded(PushSettings pushSettings) {
        // A change in either the token or the joined type string triggers a call; Objects.equals
        // treats two nulls as equal.
        return !Objects.equals(pushSettings.pushToken, this.userInfo.getCloudPushToken()) || !Objects.equals(getPushSettingsString(pushSettings.enabledTypes), this.userInfo.getCloudPushSettings());
    }

    private Observable configObservableOf(PushSettings pushSettings) {
        return scheduleCallIfNeeded(pushSettings).compose(new SchedulingTransformer<>());
    }

    private Void configSideEffectOf(PushSettings pushSettings) {
        // Runs only after the API call or the no-change path emits, so the stored values match
        // what the server last accepted.
        this.userInfo.setCloudPushToken(pushSettings.pushToken);
        this.userInfo.setCloudPushSettings(getPushSettingsString(pushSettings.enabledTypes));
        return null;
    }

    private static PushSettings passSettings(Void ignored, PushSettings pushSettings) {
        return pushSettings;
    }

    private Observable<PushSettings> scheduleCallIfNeeded(PushSettings pushSettings) {
        if (!canConfig()) {
            // Without network or login the stream fails at once with IllegalStateException, and no
            // stored value changes.
            return Observable.error(new IllegalStateException());
        } else if (!isSyncNeeded(pushSettings)) {
            return Observable.just(pushSettings);
        } else {
            // zipWith pairs the API emission with the single settings value, so the settings flow
            // on only once the call emits.
            return this.cfsServiceFactory.getService().pushSettings(pushSettings.uuid, new PushSettingsBody(pushSettings.pushToken, pushSettings.enabledTypes)).zipWith(Observable.just(pushSettings), PushSettingsService::keepSettings);
        }
    }

    public Observable<Void> config(Observable<PushSettings> source) {
        // Mode 0 maps each settings value to its possible API call; mode 1 stores it and yields
        // null, so subscribers get one Void per completed sync.
        Observable<Void> configApiCall = source.flatMap(new ConfigMapFunction(this, 0)).map(new ConfigMapFunction(this, 1));
        if (this.schedulerForTests == null) {
            return configApiCall.compose(new SchedulingTransformer<>());
        }
        return configApiCall.compose(new SchedulingTransformer<>(this.schedulerForTests));
    }
}
