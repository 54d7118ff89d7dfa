/*
 * Supplies a FileUploadService by calling FileSyncModule.chunkingUploadService with a
 * SchedulerProvider pulled from the injected provider on each get. The factory keeps no cache of
 * its own; single-instance behaviour comes from wrapping it, as the component does with
 * DoubleCheck.
 */
package app.filesync.di;

import com.welsafen.mobile.api.services.FileUploadService;
import com.welsafen.mobile.api.services.SchedulerProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class ChunkingUploadServiceFactory implements Factory<FileUploadService> {
  private final FileSyncModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ChunkingUploadServiceFactory(FileSyncModule module,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FileUploadService get() {
    return chunkingUploadService(module, schedulerProvider.get());
  }

  public static ChunkingUploadServiceFactory create(FileSyncModule module,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChunkingUploadServiceFactory(module, schedulerProvider);
  }

  public static FileUploadService chunkingUploadService(FileSyncModule instance,
      SchedulerProvider schedulerProvider) {
    // checkNotNullFromProvides throws if the module method returns null, so a null service fails
    // here rather than at the point of use.
    return Preconditions.checkNotNullFromProvides(instance.chunkingUploadService(schedulerProvider));
  }
}
