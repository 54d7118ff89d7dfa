/*
 * Supplies a SyncNotificationFactory, one of the inputs FileSyncNotificationManagerFactory takes,
 * from FileSyncModule.notificationMessageCreator. It has no dependencies, and each get() repeats
 * the module call.
 */
package app.filesync.di;

import com.welsafen.mobile.filesync.notifications.SyncNotificationFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationMessageCreatorFactory implements Factory<SyncNotificationFactory> {
  private final FileSyncModule module;

  public NotificationMessageCreatorFactory(FileSyncModule module) {
    this.module = module;
  }

  @Override
  public SyncNotificationFactory get() {
    return notificationMessageCreator(module);
  }

  public static NotificationMessageCreatorFactory create(FileSyncModule module) {
    return new NotificationMessageCreatorFactory(module);
  }

  // checkNotNullFromProvides throws NullPointerException when the module returns null.
  public static SyncNotificationFactory notificationMessageCreator(FileSyncModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.notificationMessageCreator());
  }
}
