/*
 * Fetches a SchedulingProvider from FileSyncModule.schedulingProvider with no inputs, and a null
 * result throws at the not-null check. Held scoped in the component, it is handed to each of the
 * three job inject paths and to the dismiss helper.
 */
package app.filesync.di;

import com.welsafen.mobile.filesync.utils.SchedulingProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SchedulingProviderFactory implements Factory<SchedulingProvider> {
  private final FileSyncModule module;

  public SchedulingProviderFactory(FileSyncModule module) {
    this.module = module;
  }

  @Override
  public SchedulingProvider get() {
    return schedulingProvider(module);
  }

  public static SchedulingProviderFactory create(FileSyncModule module) {
    return new SchedulingProviderFactory(module);
  }

  public static SchedulingProvider schedulingProvider(FileSyncModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.schedulingProvider());
  }
}
