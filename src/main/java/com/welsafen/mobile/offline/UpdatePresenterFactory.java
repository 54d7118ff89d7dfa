/*
 * Supplies the FileUpdateSizeWarning from the OfflineDependencies module's updatePresenter(),
 * asking on every get() call. A null result makes checkNotNullFromProvides throw
 * NullPointerException. The component uses the static method for both FragmentOffline and
 * OfflineUi.
 */
package com.welsafen.mobile.offline;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import talreno.FileUpdateSizeWarning;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdatePresenterFactory implements Factory<FileUpdateSizeWarning> {
  private final OfflineDependencies module;

  public UpdatePresenterFactory(OfflineDependencies module) {
    this.module = module;
  }

  @Override
  public FileUpdateSizeWarning get() {
    return updatePresenter(module);
  }

  public static UpdatePresenterFactory create(OfflineDependencies module) {
    return new UpdatePresenterFactory(module);
  }

  public static FileUpdateSizeWarning updatePresenter(OfflineDependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.updatePresenter());
  }
}
