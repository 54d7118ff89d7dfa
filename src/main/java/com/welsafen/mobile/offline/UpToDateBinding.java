/*
 * Supplies OfflineActionsStarter from an OfflineDependencies module as a Dagger factory. Each
 * get() calls the module's offlineActionsStarter() again, and checkNotNullFromProvides rejects a
 * null result at once rather than passing it to the code that asked.
 */
package com.welsafen.mobile.offline;

import com.welsafen.mobile.actionpanel.fileactions.OfflineActionsStarter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class UpToDateBinding implements Factory<OfflineActionsStarter> {
  private final OfflineDependencies module;

  public UpToDateBinding(OfflineDependencies module) {
    this.module = module;
  }

  @Override
  public OfflineActionsStarter get() {
    return offlineActionsStarter(module);
  }

  public static UpToDateBinding create(OfflineDependencies module) {
    return new UpToDateBinding(module);
  }

  public static OfflineActionsStarter offlineActionsStarter(OfflineDependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.offlineActionsStarter());
  }
}
