/*
 * Supplies the AndroidX NotificationManagerCompat type that FileSyncNotificationManagerFactory
 * takes as input, from FileSyncModule.notificationManagerCompat. It has no dependencies, and get()
 * calls the module each time without storing the result.
 */
package app.filesync.di;

import androidx.core.app.NotificationManagerCompat;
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
public final class NotificationManagerCompatFactory implements Factory<NotificationManagerCompat> {
  private final FileSyncModule module;

  public NotificationManagerCompatFactory(FileSyncModule module) {
    this.module = module;
  }

  @Override
  public NotificationManagerCompat get() {
    return notificationManagerCompat(module);
  }

  public static NotificationManagerCompatFactory create(FileSyncModule module) {
    return new NotificationManagerCompatFactory(module);
  }

  // A null manager from the module is turned into NullPointerException by
  // checkNotNullFromProvides.
  public static NotificationManagerCompat notificationManagerCompat(FileSyncModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.notificationManagerCompat());
  }
}
