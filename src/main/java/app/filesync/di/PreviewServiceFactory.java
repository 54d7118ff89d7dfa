/*
 * Supplies a PreviewService from FileSyncModule.previewService; FilesSyncServiceHelperFactory
 * takes this type as its last input. It has no dependencies, and each get() calls the module
 * again.
 */
package app.filesync.di;

import com.welsafen.mobile.api.services.PreviewService;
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
public final class PreviewServiceFactory implements Factory<PreviewService> {
  private final FileSyncModule module;

  public PreviewServiceFactory(FileSyncModule module) {
    this.module = module;
  }

  @Override
  public PreviewService get() {
    return previewService(module);
  }

  public static PreviewServiceFactory create(FileSyncModule module) {
    return new PreviewServiceFactory(module);
  }

  // A null PreviewService from the module is rejected with NullPointerException by
  // checkNotNullFromProvides.
  public static PreviewService previewService(FileSyncModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.previewService());
  }
}
