package push;

import com.welsafen.mobile.api.model.notifications.UserNotification;

import java.util.ArrayList;

/**
 * What the device asks the server to push: the device id, the push token and the enabled types
 * (POST /rest/public/1.0/device/{uuid}/push-settings, PushSettingsService).
 */
public final class PushSettings {
    public final String uuid;
    public final String pushToken;
    public final ArrayList<UserNotification.NotificationType> enabledTypes;

    public PushSettings(String uuid, String pushToken, ArrayList<UserNotification.NotificationType> enabledTypes) {
        this.uuid = uuid;
        this.pushToken = pushToken;
        this.enabledTypes = enabledTypes;
    }
}
