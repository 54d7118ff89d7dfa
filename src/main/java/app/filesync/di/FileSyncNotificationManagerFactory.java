/*
 * Produces a FileSyncNotificationManager through FileSyncModule.fileSyncNotificationManager from
 * three inputs: a FilesToSyncNotifier, a SyncNotificationFactory and the AndroidX
 * NotificationManagerCompat. Each input is held as a Provider and resolved only when get() runs,
 * so constructing this factory touches none of them. Every get() resolves all three anew and asks
 * the module for a result. Whether the inputs themselves are shared instances depends on how their
 * providers are bound.
 */
package app.filesync.di;

import androidx.core.app.NotificationManagerCompat;
import com.welsafen.mobile.filesync.notifications.FileSyncNotificationManager;
import com.welsafen.mobile.filesync.notifications.FilesToSyncNotifier;
import com.welsafen.mobile.filesync.notifications.SyncNotificationFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FileSyncNotificationManagerFactory implements Factory<FileSyncNotificationManager> {
  private final FileSyncModule module;

  private final Provider<FilesToSyncNotifier> notificationReceiverProvider;

  private final Provider<SyncNotificationFactory> notificationMessageCreatorProvider;

  // The androidx.core notification wrapper, held as a provider like the other inputs so it is
  // obtained on demand.
  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  public FileSyncNotificationManagerFactory(FileSyncModule module,
      Provider<FilesToSyncNotifier> notificationReceiverProvider,
      Provider<SyncNotificationFactory> notificationMessageCreatorProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider) {
    this.module = module;
    this.notificationReceiverProvider = notificationReceiverProvider;
    this.notificationMessageCreatorProvider = notificationMessageCreatorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public FileSyncNotificationManager get() {
    // Lookups run in argument order: notifier, then message factory, then
    // NotificationManagerCompat. A failure in any of them stops the chain before the module is
    // called.
    return fileSyncNotificationManager(module, notificationReceiverProvider.get(), notificationMessageCreatorProvider.get(), notificationManagerProvider.get());
  }

  public static FileSyncNotificationManagerFactory create(FileSyncModule module,
      Provider<FilesToSyncNotifier> notificationReceiverProvider,
      Provider<SyncNotificationFactory> notificationMessageCreatorProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider) {
    return new FileSyncNotificationManagerFactory(module, notificationReceiverProvider, notificationMessageCreatorProvider, notificationManagerProvider);
  }

  // Static path that needs no Provider wrappers. checkNotNullFromProvides turns a null module
  // result into NullPointerException.
  public static FileSyncNotificationManager fileSyncNotificationManager(FileSyncModule instance,
      FilesToSyncNotifier notificationReceiver, SyncNotificationFactory notificationMessageCreator,
      NotificationManagerCompat notificationManager) {
    return Preconditions.checkNotNullFromProvides(instance.fileSyncNotificationManager(notificationReceiver, notificationMessageCreator, notificationManager));
  }
}
