/*
 * Gets an UploadFiles store from FileSyncModule.uploadStorage with no inputs and throws on a null
 * result. In the component this scoped instance is one of the three inputs to the files helper.
 */
package app.filesync.di;

import com.welsafen.mobile.upload.UploadFiles;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class UploadStorageFactory implements Factory<UploadFiles> {
  private final FileSyncModule module;

  public UploadStorageFactory(FileSyncModule module) {
    this.module = module;
  }

  @Override
  public UploadFiles get() {
    return uploadStorage(module);
  }

  public static UploadStorageFactory create(FileSyncModule module) {
    return new UploadStorageFactory(module);
  }

  public static UploadFiles uploadStorage(FileSyncModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.uploadStorage());
  }
}
