/*
 * Turns a JaldaNexRepository into a FilesToSyncNotifier by way of
 * FileSyncModule.notificationReceiver. FileSyncNotificationManagerFactory takes that notifier type
 * as its first input. No result is stored, so each get() performs one repository lookup and one
 * module call.
 */
package app.filesync.di;

import com.welsafen.mobile.filesync.database.JaldaNexRepository;
import com.welsafen.mobile.filesync.notifications.FilesToSyncNotifier;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies FilesToSyncNotifier built over JaldaNexRepository. The repository provider is kept so
 * each get() receives its current instance.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationReceiverFactory implements Factory<FilesToSyncNotifier> {
  private final FileSyncModule module;

  private final Provider<JaldaNexRepository> repositoryProvider;

  public NotificationReceiverFactory(FileSyncModule module,
      Provider<JaldaNexRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FilesToSyncNotifier get() {
    // The repository is fetched before the module runs. If the repository provider throws,
    // notificationReceiver on the module is never reached.
    return notificationReceiver(module, repositoryProvider.get());
  }

  public static NotificationReceiverFactory create(FileSyncModule module,
      Provider<JaldaNexRepository> repositoryProvider) {
    return new NotificationReceiverFactory(module, repositoryProvider);
  }

  // Static path for callers that already hold a repository. A null notifier from the module throws
  // NullPointerException via checkNotNullFromProvides.
  public static FilesToSyncNotifier notificationReceiver(FileSyncModule instance,
      JaldaNexRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.notificationReceiver(repository));
  }
}
