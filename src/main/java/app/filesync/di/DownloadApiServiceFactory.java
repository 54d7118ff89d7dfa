/*
 * Returns a FileDownloader from FileSyncModule.downloadApiService and needs no other bindings. A
 * null result throws from the not-null check instead of being returned; the component wraps this
 * factory in DoubleCheck, so the module method is reached once per component.
 */
package app.filesync.di;

import com.welsafen.mobile.filesync.utils.FileDownloader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DownloadApiServiceFactory implements Factory<FileDownloader> {
  private final FileSyncModule module;

  public DownloadApiServiceFactory(FileSyncModule module) {
    this.module = module;
  }

  @Override
  public FileDownloader get() {
    return downloadApiService(module);
  }

  public static DownloadApiServiceFactory create(FileSyncModule module) {
    return new DownloadApiServiceFactory(module);
  }

  public static FileDownloader downloadApiService(FileSyncModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.downloadApiService());
  }
}
