/*
 * Builds an UploadFileResolver, the type that FileSyncHelperFactory and
 * FilesSyncServiceHelperFactory take as input, by passing a FileFactory, an UploadFiles and a
 * FileDecryptor to FileSyncModule.filesHelper. The inputs stay as providers until get(), which
 * resolves all three and calls the module on every invocation.
 */
package app.filesync.di;

import com.welsafen.mobile.common.FileFactory;
import com.welsafen.mobile.filesync.utils.UploadFileResolver;
import com.welsafen.mobile.upload.UploadFiles;
import com.welsafen.scheduler.utils.FileDecryptor;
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
public final class FilesHelperFactory implements Factory<UploadFileResolver> {
  private final FileSyncModule module;

  private final Provider<FileFactory> filesFactoryProvider;

  private final Provider<UploadFiles> uploadStorageProvider;

  // Named encryptionManagerProvider but typed Provider<FileDecryptor>; injection follows the type.
  private final Provider<FileDecryptor> encryptionManagerProvider;

  public FilesHelperFactory(FileSyncModule module, Provider<FileFactory> filesFactoryProvider,
      Provider<UploadFiles> uploadStorageProvider,
      Provider<FileDecryptor> encryptionManagerProvider) {
    this.module = module;
    this.filesFactoryProvider = filesFactoryProvider;
    this.uploadStorageProvider = uploadStorageProvider;
    this.encryptionManagerProvider = encryptionManagerProvider;
  }

  @Override
  public UploadFileResolver get() {
    // Lookups run in argument order, file factory first and decryptor last, before the module
    // call.
    return filesHelper(module, filesFactoryProvider.get(), uploadStorageProvider.get(), encryptionManagerProvider.get());
  }

  public static FilesHelperFactory create(FileSyncModule module,
      Provider<FileFactory> filesFactoryProvider,
      Provider<UploadFiles> uploadStorageProvider,
      Provider<FileDecryptor> encryptionManagerProvider) {
    return new FilesHelperFactory(module, filesFactoryProvider, uploadStorageProvider, encryptionManagerProvider);
  }

  public static UploadFileResolver filesHelper(FileSyncModule instance,
      FileFactory filesFactory, UploadFiles uploadStorage, FileDecryptor encryptionManager) {
    // checkNotNullFromProvides rejects a null resolver with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.filesHelper(filesFactory, uploadStorage, encryptionManager));
  }
}
