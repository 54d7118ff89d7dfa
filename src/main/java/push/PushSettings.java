package push;

import com.welsafen.mobile.api.model.notifications.UserNotification;

import java.util.ArrayList;

/**
 * What the server is told about this device's push: the device id, the push subscription token
 * and the notification types the current user has switched on.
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
