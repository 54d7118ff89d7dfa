package com.welsafen.mobile.offline;

import com.welsafen.mobile.actionpanel.fileactions.OfflineActionsStarter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineActionsStarterFactory implements Factory<OfflineActionsStarter> {
  private final OfflineDependencies module;

  public OfflineActionsStarterFactory(OfflineDependencies module) {
    this.module = module;
  }

  // Every call queries the module again; nothing is cached here.
  @Override
  public OfflineActionsStarter get() {
    return offlineActionsStarter(module);
  }

  public static OfflineActionsStarterFactory create(OfflineDependencies module) {
    return new OfflineActionsStarterFactory(module);
  }

  // Throws a NullPointerException if the module method returns null.
  public static OfflineActionsStarter offlineActionsStarter(OfflineDependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.offlineActionsStarter());
  }
}
