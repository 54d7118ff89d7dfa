package push;

import com.welsafen.mobile.api.model.notifications.UserNotification;
import com.welsafen.mobile.api.services.PushSettingsService;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.integration.onesignal.PushIdProvider;
import com.welsafen.mobile.providers.DeviceIdProvider;

import java.util.ArrayList;
import java.util.Arrays;

import rx.Observable;

/**
 * Builds the push settings to send from the current push id and the user's push switch: every
 * supported type while push is on, none while it is off.
 */
public final class ConfigPushSettingsRequest {
    private final PushIdProvider pushIdProvider;

    public ConfigPushSettingsRequest(PushIdProvider pushIdProvider) {
        this.pushIdProvider = pushIdProvider;
    }

    public static PushSettings process(ConfigPushSettingsRequest request, String pushId) {
        return request.toSettings(pushId);
    }

    public Observable<PushSettings> bySettings() {
        return pushIdProvider.provide().map(this::toSettings);
    }

    private PushSettings toSettings(String pushId) {
        final ArrayList<UserNotification.NotificationType> types = new ArrayList<>();
        if (UserSettings.get().getPushNotificationsEnabled()) {
            types.addAll(Arrays.asList(PushSettingsService.SUPPORTED_PUSH_TYPES));
        }
        return new PushSettings(DeviceIdProvider.provide(), pushId, types);
    }
}
