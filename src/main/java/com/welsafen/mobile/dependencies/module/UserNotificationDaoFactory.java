/*
 * Supplies a NotificationsRepository from AppModule's provideUserNotificationDAO method. get()
 * forwards to the static helper, which returns the module's object or throws NullPointerException
 * if it is null.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.notifications.persistance.NotificationsRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class UserNotificationDaoFactory implements Factory<NotificationsRepository> {
  private final AppModule module;

  public UserNotificationDaoFactory(AppModule module) {
    this.module = module;
  }

  public static UserNotificationDaoFactory create(AppModule module) {
    return new UserNotificationDaoFactory(module);
  }

  public static NotificationsRepository provideUserNotificationDAO(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserNotificationDAO());
  }

  @Override
  public NotificationsRepository get() {
    // The factory holds only the module, so each call invokes the module method again.
    return provideUserNotificationDAO(module);
  }
}
