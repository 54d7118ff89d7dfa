/*
 * Assembles a FileSyncErrorHandler from a repository and a SyncFileHandler, resolving both from
 * providers when get runs and passing them to FileSyncModule.failureHandling. Dependencies are
 * fetched in argument order, repository first and then the conflict helper.
 */
package app.filesync.di;

import app.sync.SyncFileHandler;

import com.welsafen.mobile.filesync.database.JaldaNexRepository;
import com.welsafen.mobile.filesync.policy.FileSyncErrorHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class FailureHandlingFactory implements Factory<FileSyncErrorHandler> {
  private final FileSyncModule module;

  private final Provider<JaldaNexRepository> repositoryProvider;

  /**
   * In the component this is the conflict helper provider, which itself depends on the files
   * helper, so building the error handler can trigger that whole chain on first use.
   */
  private final Provider<SyncFileHandler> conflictHelperProvider;

  public FailureHandlingFactory(FileSyncModule module,
      Provider<JaldaNexRepository> repositoryProvider,
      Provider<SyncFileHandler> conflictHelperProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.conflictHelperProvider = conflictHelperProvider;
  }

  @Override
  public FileSyncErrorHandler get() {
    return failureHandling(module, repositoryProvider.get(), conflictHelperProvider.get());
  }

  public static FailureHandlingFactory create(FileSyncModule module,
      Provider<JaldaNexRepository> repositoryProvider,
      Provider<SyncFileHandler> conflictHelperProvider) {
    return new FailureHandlingFactory(module, repositoryProvider, conflictHelperProvider);
  }

  public static FileSyncErrorHandler failureHandling(FileSyncModule instance,
      JaldaNexRepository repository, SyncFileHandler conflictHelper) {
    // A null from the module throws here rather than reaching the job services.
    return Preconditions.checkNotNullFromProvides(instance.failureHandling(repository, conflictHelper));
  }
}
