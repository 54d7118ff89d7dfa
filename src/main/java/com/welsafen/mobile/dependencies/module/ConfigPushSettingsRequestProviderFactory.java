/*
 * Builds a ConfigPushSettingsRequest by taking a PushIdProvider from its Provider and passing it
 * to AppModule.provideConfigPushSettingsRequestProvider. get() and the static method follow the
 * same path, so code that already holds a PushIdProvider can call the static method without a
 * factory instance.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.integration.onesignal.PushIdProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import push.ConfigPushSettingsRequest;

@DaggerGenerated
public final class ConfigPushSettingsRequestProviderFactory implements Factory<ConfigPushSettingsRequest> {
  private final AppModule module;

  private final Provider<PushIdProvider> userIdProvider;

  public ConfigPushSettingsRequestProviderFactory(AppModule module,
      Provider<PushIdProvider> userIdProvider) {
    this.module = module;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public ConfigPushSettingsRequest get() {
    // The PushIdProvider is fetched from userIdProvider again on every call, and nothing here
    // caches the built request.
    return provideConfigPushSettingsRequestProvider(module, userIdProvider.get());
  }

  public static ConfigPushSettingsRequestProviderFactory create(AppModule module,
      Provider<PushIdProvider> userIdProvider) {
    return new ConfigPushSettingsRequestProviderFactory(module, userIdProvider);
  }

  public static ConfigPushSettingsRequest provideConfigPushSettingsRequestProvider(
      AppModule instance, PushIdProvider userId) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigPushSettingsRequestProvider(userId));
  }
}
