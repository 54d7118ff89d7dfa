/*
 * Builds a SyncFileHandler through FileSyncModule.conflictHelper, passing an UploadFileResolver
 * obtained from the provider each time get runs. Both get and the static conflictHelper go through
 * the same not-null check, so a null from the module throws instead of being handed out.
 */
package app.filesync.di;

import app.sync.SyncFileHandler;

import com.welsafen.mobile.filesync.utils.UploadFileResolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class ConflictHelperFactory implements Factory<SyncFileHandler> {
  private final FileSyncModule module;

  private final Provider<UploadFileResolver> filesHelperProvider;

  public ConflictHelperFactory(FileSyncModule module,
      Provider<UploadFileResolver> filesHelperProvider) {
    this.module = module;
    this.filesHelperProvider = filesHelperProvider;
  }

  @Override
  public SyncFileHandler get() {
    // The resolver is fetched on every call, so whether it is shared depends on how the given
    // provider is scoped.
    return conflictHelper(module, filesHelperProvider.get());
  }

  public static ConflictHelperFactory create(FileSyncModule module,
      Provider<UploadFileResolver> filesHelperProvider) {
    return new ConflictHelperFactory(module, filesHelperProvider);
  }

  public static SyncFileHandler conflictHelper(FileSyncModule instance,
      UploadFileResolver filesHelper) {
    return Preconditions.checkNotNullFromProvides(instance.conflictHelper(filesHelper));
  }
}
