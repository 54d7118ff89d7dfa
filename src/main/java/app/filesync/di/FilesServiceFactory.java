/*
 * Supplies a FileService straight from FileSyncModule.filesService with no dependencies; get()
 * calls the module on each request and stores nothing.
 */
package app.filesync.di;

import com.welsafen.mobile.api.services.FileService;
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
public final class FilesServiceFactory implements Factory<FileService> {
  private final FileSyncModule module;

  public FilesServiceFactory(FileSyncModule module) {
    this.module = module;
  }

  @Override
  public FileService get() {
    return filesService(module);
  }

  public static FilesServiceFactory create(FileSyncModule module) {
    return new FilesServiceFactory(module);
  }

  // A null FileService from the module is reported as NullPointerException by
  // checkNotNullFromProvides.
  public static FileService filesService(FileSyncModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.filesService());
  }
}
