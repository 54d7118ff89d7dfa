/*
 * Supplies a FileFactory by calling FileSyncModule.filesFactory with no other inputs; each get()
 * calls the module again and nothing is cached here.
 */
package app.filesync.di;

import com.welsafen.mobile.common.FileFactory;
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
public final class FilesFactoryFactory implements Factory<FileFactory> {
  private final FileSyncModule module;

  public FilesFactoryFactory(FileSyncModule module) {
    this.module = module;
  }

  @Override
  public FileFactory get() {
    return filesFactory(module);
  }

  public static FilesFactoryFactory create(FileSyncModule module) {
    return new FilesFactoryFactory(module);
  }

  // A null from the module raises NullPointerException through checkNotNullFromProvides.
  public static FileFactory filesFactory(FileSyncModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.filesFactory());
  }
}
