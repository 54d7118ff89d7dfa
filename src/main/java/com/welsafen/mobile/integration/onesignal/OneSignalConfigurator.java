/*
 * Initializes the OneSignal SDK and keeps a handle on the latest push-settings request sent
 * through PushSettingsService. Each trigger (init, a settings change, login, connectivity
 * restored) cancels the tracked request before starting a new one built from
 * ConfigPushSettingsRequest.bySettings(). Logout only cancels, then clears the stored push token
 * and settings in UserPrefsFacade.
 */
package com.welsafen.mobile.integration.onesignal;

import android.content.Context;

import androidx.annotation.Nullable;

import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.services.PushSettingsService;

import subscribers.NoOpSafeSubscriber;
import app.terms.model.UserPrefsFacade;
import com.onesignal.OneSignal;
import rx.Subscription;
import push.ConfigPushSettingsRequest;

public final class OneSignalConfigurator {

	/**
	 * Null when no request is tracked; cancel() and the subscriber's completion callbacks both
	 * reset it, so a later cancel() skips finished calls.
	 */
	@Nullable Subscription configSubscription;
	private final Context context;
	private final PushSettingsService pushSettingsService;
	private final ConfigPushSettingsRequest configRequestProvider;
	private final UserPrefsFacade userInfo;

	public static OneSignalConfigurator get(Context context) {
		return WelsafenAppObj.get(context).getApplicationComponent().oneSignalConfigurator();
	}

	public OneSignalConfigurator(
			Context context,
			PushSettingsService pushSettingsService,
			ConfigPushSettingsRequest configRequestProvider,
			UserPrefsFacade userInfo) {
		this.context               = context;
		this.pushSettingsService   = pushSettingsService;
		this.configRequestProvider = configRequestProvider;
		this.userInfo              = userInfo;
	}

	public void init() {
		// The SDK is initialized with the app id resource before the first config request goes
		// out.
		OneSignal.initWithContext(context, context.getString(R.string.onesignal_app_id));
		cancel();
		config();
	}

	public void onSettingChanged() {
		cancel();
		config();
	}
	public void onLogin() {
		cancel();
		config();
	}
	public void onConnectivityRestored() {
		cancel();
		config();
	}
	public void onLogout() {
		cancel();
		// The pending request is cancelled before the stored token and settings are cleared.
		userInfo.setCloudPushToken(null);
		userInfo.setCloudPushSettings(null);
	}

	private void cancel() {
		if (null != configSubscription) {
			configSubscription.unsubscribe();
			configSubscription = null;
		}
	}
	private void config() {
		configSubscription = pushSettingsService.config(configRequestProvider.bySettings())
		    .subscribe(new NoOpSafeSubscriber<Void>() {
				// Both outcomes only drop the reference; an error is swallowed here and not passed
				// on.
				@Override public void onError(Throwable error) { configSubscription = null; }
				@Override public void safeOnNext(Void ignore)  { configSubscription = null; }
			});
	}
}
