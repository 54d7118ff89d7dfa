/*
 * Assembles a FileSyncer by handing five inputs to FileSyncModule.filesSyncServiceHelper: an
 * EventBusNotifier, a FileService, an UploadFileResolver, a FileSyncDao and a PreviewService. It
 * has the most dependencies of the factories in this package. Each of the five types is the output
 * of another factory in this package. The providers are kept unresolved, and each get() resolves
 * all five and calls the module once.
 */
package app.filesync.di;

import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.api.services.PreviewService;
import com.welsafen.mobile.filesync.database.FileSyncDao;
import com.welsafen.mobile.filesync.utils.EventBusNotifier;
import com.welsafen.mobile.filesync.utils.FileSyncer;
import com.welsafen.mobile.filesync.utils.UploadFileResolver;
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
public final class FilesSyncServiceHelperFactory implements Factory<FileSyncer> {
  private final FileSyncModule module;

  private final Provider<EventBusNotifier> notifyManagerProvider;

  private final Provider<FileService> filesServiceProvider;

  private final Provider<UploadFileResolver> filesHelperProvider;

  // Named jaldaNexDaoProvider but typed Provider<FileSyncDao>, the same type JaldaNexDaoFactory
  // produces.
  private final Provider<FileSyncDao> jaldaNexDaoProvider;

  private final Provider<PreviewService> previewServiceProvider;

  public FilesSyncServiceHelperFactory(FileSyncModule module,
      Provider<EventBusNotifier> notifyManagerProvider,
      Provider<FileService> filesServiceProvider,
      Provider<UploadFileResolver> filesHelperProvider,
      Provider<FileSyncDao> jaldaNexDaoProvider,
      Provider<PreviewService> previewServiceProvider) {
    this.module = module;
    this.notifyManagerProvider = notifyManagerProvider;
    this.filesServiceProvider = filesServiceProvider;
    this.filesHelperProvider = filesHelperProvider;
    this.jaldaNexDaoProvider = jaldaNexDaoProvider;
    this.previewServiceProvider = previewServiceProvider;
  }

  @Override
  public FileSyncer get() {
    // Lookup order follows the argument list, notifier first and preview service last. An
    // exception from any provider skips the module call.
    return filesSyncServiceHelper(module, notifyManagerProvider.get(), filesServiceProvider.get(), filesHelperProvider.get(), jaldaNexDaoProvider.get(), previewServiceProvider.get());
  }

  public static FilesSyncServiceHelperFactory create(FileSyncModule module,
      Provider<EventBusNotifier> notifyManagerProvider,
      Provider<FileService> filesServiceProvider,
      Provider<UploadFileResolver> filesHelperProvider,
      Provider<FileSyncDao> jaldaNexDaoProvider,
      Provider<PreviewService> previewServiceProvider) {
    return new FilesSyncServiceHelperFactory(module, notifyManagerProvider, filesServiceProvider, filesHelperProvider, jaldaNexDaoProvider, previewServiceProvider);
  }

  // A null from the module becomes NullPointerException via checkNotNullFromProvides, so callers
  // never receive a null FileSyncer.
  public static FileSyncer filesSyncServiceHelper(FileSyncModule instance,
      EventBusNotifier notifyManager, FileService filesService, UploadFileResolver filesHelper,
      FileSyncDao jaldaNexDao, PreviewService previewService) {
    return Preconditions.checkNotNullFromProvides(instance.filesSyncServiceHelper(notifyManager, filesService, filesHelper, jaldaNexDao, previewService));
  }
}
