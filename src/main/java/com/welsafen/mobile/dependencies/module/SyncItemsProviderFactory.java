/*
 * Dagger factory that returns the SyncItemsProvider held by a SyncItemsModule, via get() or the
 * static syncItemsProvider helper, so every call yields the same provider instance.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.actionpanel.fileactions.SyncItemsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SyncItemsProviderFactory implements Factory<SyncItemsProvider> {
  private final SyncItemsModule module;

  public SyncItemsProviderFactory(SyncItemsModule module) {
    this.module = module;
  }

  @Override
  public SyncItemsProvider get() {
    return syncItemsProvider(module);
  }

  public static SyncItemsProviderFactory create(SyncItemsModule module) {
    return new SyncItemsProviderFactory(module);
  }

  public static SyncItemsProvider syncItemsProvider(SyncItemsModule instance) {
    // Only a module built with a null provider can make this throw NullPointerException; the
    // no-argument module constructor always sets one.
    return Preconditions.checkNotNullFromProvides(instance.syncItemsProvider());
  }
}
