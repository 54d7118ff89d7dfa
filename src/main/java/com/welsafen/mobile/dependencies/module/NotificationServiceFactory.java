/*
 * Dagger factory that yields the NotificationService made by
 * AppModule.provideNotificationService(). get() only forwards to the static helper, which can also
 * be called directly with a module.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.api.services.NotificationService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationServiceFactory implements Factory<NotificationService> {
  private final AppModule module;

  public NotificationServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NotificationService get() {
    return provideNotificationService(module);
  }

  public static NotificationServiceFactory create(AppModule module) {
    return new NotificationServiceFactory(module);
  }

  public static NotificationService provideNotificationService(AppModule instance) {
    // No other dependencies are passed in; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationService());
  }
}
