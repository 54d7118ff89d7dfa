/*
 * Creates a FileDecryptor by passing a FileFactory from the injected provider into
 * FileSyncModule.encryptionManager. The file factory is requested on each get, so its sharing
 * follows that provider's scope; in the component it is the DoubleCheck-wrapped files factory,
 * which the files helper also receives.
 */
package app.filesync.di;

import com.welsafen.mobile.common.FileFactory;
import com.welsafen.scheduler.utils.FileDecryptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class EncryptionManagerFactory implements Factory<FileDecryptor> {
  private final FileSyncModule module;

  private final Provider<FileFactory> filesFactoryProvider;

  public EncryptionManagerFactory(FileSyncModule module,
      Provider<FileFactory> filesFactoryProvider) {
    this.module = module;
    this.filesFactoryProvider = filesFactoryProvider;
  }

  @Override
  public FileDecryptor get() {
    return encryptionManager(module, filesFactoryProvider.get());
  }

  public static EncryptionManagerFactory create(FileSyncModule module,
      Provider<FileFactory> filesFactoryProvider) {
    return new EncryptionManagerFactory(module, filesFactoryProvider);
  }

  public static FileDecryptor encryptionManager(FileSyncModule instance, FileFactory filesFactory) {
    // A null from the module throws here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.encryptionManager(filesFactory));
  }
}
