/*
 * Supplies a FileCommandFactory from FileSyncModule.markOfflineUtils; the names of this factory
 * and its provision method follow the module method, not the returned type. It has no
 * dependencies, and each get() calls the module anew.
 */
package app.filesync.di;

import com.welsafen.mobile.filesync.utils.FileCommandFactory;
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
public final class MarkOfflineUtilsFactory implements Factory<FileCommandFactory> {
  private final FileSyncModule module;

  public MarkOfflineUtilsFactory(FileSyncModule module) {
    this.module = module;
  }

  @Override
  public FileCommandFactory get() {
    return markOfflineUtils(module);
  }

  public static MarkOfflineUtilsFactory create(FileSyncModule module) {
    return new MarkOfflineUtilsFactory(module);
  }

  // A null from the module makes checkNotNullFromProvides throw NullPointerException.
  public static FileCommandFactory markOfflineUtils(FileSyncModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.markOfflineUtils());
  }
}
