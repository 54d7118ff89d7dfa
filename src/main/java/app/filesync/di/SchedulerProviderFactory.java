/*
 * Obtains a SchedulerProvider from FileSyncModule.schedulerProvider, takes no dependencies, and
 * throws if the module yields null. The component scopes it with DoubleCheck, and the chunking
 * upload service factory receives that same scoped instance.
 */
package app.filesync.di;

import com.welsafen.mobile.api.services.SchedulerProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final FileSyncModule module;

  public SchedulerProviderFactory(FileSyncModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return schedulerProvider(module);
  }

  public static SchedulerProviderFactory create(FileSyncModule module) {
    return new SchedulerProviderFactory(module);
  }

  public static SchedulerProvider schedulerProvider(FileSyncModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.schedulerProvider());
  }
}
