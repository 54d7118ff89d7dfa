/*
 * Provides RemoteWipeService by calling AuthModule.deviceTrackingService with a Context taken from
 * the injected provider. get() resolves the Context on each call and passes it to the static
 * deviceTrackingService method. That method returns the module's result, or throws a
 * NullPointerException if it is null.
 */
package com.welsafen.mobile.dependencies.module;

import android.content.Context;

import com.welsafen.mobile.api.services.RemoteWipeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class DeviceTrackingServiceFactory implements Factory<RemoteWipeService> {
  private final AuthModule module;

  private final Provider<Context> contextProvider;

  public DeviceTrackingServiceFactory(AuthModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteWipeService get() {
    return deviceTrackingService(module, contextProvider.get());
  }

  public static DeviceTrackingServiceFactory create(AuthModule module, Provider<Context> contextProvider) {
    return new DeviceTrackingServiceFactory(module, contextProvider);
  }

  /**
   * Can be called directly with a Context already in hand.
   */
  public static RemoteWipeService deviceTrackingService(AuthModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.deviceTrackingService(context));
  }
}
