package push;

import com.welsafen.mobile.api.model.notifications.UserNotification;
import com.welsafen.mobile.integration.onesignal.PushIdProvider;
import com.welsafen.mobile.notifications.settings.NotificationSettingsHelper;
import com.welsafen.mobile.providers.DeviceIdProvider;

import java.util.ArrayList;

import rx.Observable;

/**
 * Builds the push settings to send from the push id and the current user's notification switches.
 */
public final class ConfigPushSettingsRequest {
    private final PushIdProvider pushIdProvider;

    public ConfigPushSettingsRequest(PushIdProvider pushIdProvider) {
        this.pushIdProvider = pushIdProvider;
    }

    /**
     * The push id is read on each subscription, so a later subscription sees a token that arrived
     * in between.
     */
    public Observable<PushSettings> bySettings() {
        return pushIdProvider.provide().map(pushId -> process(this, pushId));
    }

    /**
     * With push switched off no type is enabled; otherwise comments and mentions follow their own
     * switches.
     */
    public static PushSettings process(ConfigPushSettingsRequest request, String pushId) {
        ArrayList<UserNotification.NotificationType> enabledTypes = new ArrayList<>();
        if (NotificationSettingsHelper.isPushEnabled(null, null)) {
            for (UserNotification.NotificationType type : new UserNotification.NotificationType[]{
                    UserNotification.NotificationType.COMMENT_ADDED, UserNotification.NotificationType.COMMENT_MENTIONED}) {
                if (NotificationSettingsHelper.isNotificationTypeEnabled(type, null, null)) {
                    enabledTypes.add(type);
                }
            }
        }
        return new PushSettings(DeviceIdProvider.provide(), pushId, enabledTypes);
    }
}
