/*
 * Supplies the OfflineListingViewModel by asking the OfflineDependencies module on every get()
 * call, without caching. The static method, which the component calls directly, throws
 * NullPointerException when the module returns null.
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
public final class OfflineListingViewModelFactory implements Factory<OfflineListingViewModel> {
  private final OfflineDependencies module;

  public OfflineListingViewModelFactory(OfflineDependencies module) {
    this.module = module;
  }

  @Override
  public OfflineListingViewModel get() {
    return offlineListingViewModel(module);
  }

  public static OfflineListingViewModelFactory create(OfflineDependencies module) {
    return new OfflineListingViewModelFactory(module);
  }

  public static OfflineListingViewModel offlineListingViewModel(OfflineDependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.offlineListingViewModel());
  }
}
