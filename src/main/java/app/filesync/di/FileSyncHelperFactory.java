/*
 * Supplies a FileSyncHelper by passing a JaldaNexRepository, a NetworkStatusMonitor and an
 * UploadFileResolver from stored providers to FileSyncModule.fileSyncHelper. The providers are
 * resolved only inside get(), once per call, so every call reaches the module again and no result
 * is cached here.
 */
package app.filesync.di;

import com.welsafen.mobile.filesync.database.JaldaNexRepository;
import com.welsafen.mobile.filesync.utils.FileSyncHelper;
import com.welsafen.mobile.filesync.utils.UploadFileResolver;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.network.NetworkStatusMonitor;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FileSyncHelperFactory implements Factory<FileSyncHelper> {
  private final FileSyncModule module;

  private final Provider<JaldaNexRepository> repositoryProvider;

  private final Provider<NetworkStatusMonitor> networkChangeListenerProvider;

  // Named filesHelperProvider but typed Provider<UploadFileResolver>; the type, not the name,
  // decides which binding is injected.
  private final Provider<UploadFileResolver> filesHelperProvider;

  public FileSyncHelperFactory(FileSyncModule module,
      Provider<JaldaNexRepository> repositoryProvider,
      Provider<NetworkStatusMonitor> networkChangeListenerProvider,
      Provider<UploadFileResolver> filesHelperProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.networkChangeListenerProvider = networkChangeListenerProvider;
    this.filesHelperProvider = filesHelperProvider;
  }

  @Override
  public FileSyncHelper get() {
    // Argument order sets the lookup order: repository first, then monitor, then resolver, all
    // before the module runs.
    return fileSyncHelper(module, repositoryProvider.get(), networkChangeListenerProvider.get(), filesHelperProvider.get());
  }

  public static FileSyncHelperFactory create(FileSyncModule module,
      Provider<JaldaNexRepository> repositoryProvider,
      Provider<NetworkStatusMonitor> networkChangeListenerProvider,
      Provider<UploadFileResolver> filesHelperProvider) {
    return new FileSyncHelperFactory(module, repositoryProvider, networkChangeListenerProvider, filesHelperProvider);
  }

  // checkNotNullFromProvides throws NullPointerException when the module returns null for the
  // helper.
  public static FileSyncHelper fileSyncHelper(FileSyncModule instance,
      JaldaNexRepository repository, NetworkStatusMonitor networkChangeListener,
      UploadFileResolver filesHelper) {
    return Preconditions.checkNotNullFromProvides(instance.fileSyncHelper(repository, networkChangeListener, filesHelper));
  }
}
