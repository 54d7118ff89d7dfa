/*
 * Dagger factory that returns the platform NotificationManager supplied by
 * AppModule.provideNotificationManager(), via get() or the static helper. It passes no Context of
 * its own, so the module must already hold what it needs.
 */
package com.welsafen.mobile.dependencies.module;

import android.app.NotificationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationManagerFactory implements Factory<NotificationManager> {
  private final AppModule module;

  public NotificationManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NotificationManager get() {
    return provideNotificationManager(module);
  }

  public static NotificationManagerFactory create(AppModule module) {
    return new NotificationManagerFactory(module);
  }

  public static NotificationManager provideNotificationManager(AppModule instance) {
    // A null manager from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManager());
  }
}
