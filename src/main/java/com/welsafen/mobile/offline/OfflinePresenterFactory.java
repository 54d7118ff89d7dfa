/*
 * Supplies an OfflineView from the OfflineDependencies module's offlinePresenter() method, asking
 * again on every get() call. A null result makes checkNotNullFromProvides throw
 * NullPointerException instead of returning it.
 */
package com.welsafen.mobile.offline;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflinePresenterFactory implements Factory<OfflineView> {
  private final OfflineDependencies module;

  public OfflinePresenterFactory(OfflineDependencies module) {
    this.module = module;
  }

  @Override
  public OfflineView get() {
    return offlinePresenter(module);
  }

  public static OfflinePresenterFactory create(OfflineDependencies module) {
    return new OfflinePresenterFactory(module);
  }

  public static OfflineView offlinePresenter(OfflineDependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.offlinePresenter());
  }
}
