/*
 * Supplies an EventBusNotifier from FileSyncModule.notifyManager; FilesSyncServiceHelperFactory
 * takes this type as its first input. It has no dependencies, and get() repeats the module call
 * every time.
 */
package app.filesync.di;

import com.welsafen.mobile.filesync.utils.EventBusNotifier;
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
public final class NotifyManagerFactory implements Factory<EventBusNotifier> {
  private final FileSyncModule module;

  public NotifyManagerFactory(FileSyncModule module) {
    this.module = module;
  }

  @Override
  public EventBusNotifier get() {
    return notifyManager(module);
  }

  public static NotifyManagerFactory create(FileSyncModule module) {
    return new NotifyManagerFactory(module);
  }

  // checkNotNullFromProvides converts a null notifier from the module into NullPointerException.
  public static EventBusNotifier notifyManager(FileSyncModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.notifyManager());
  }
}
