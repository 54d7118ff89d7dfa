/*
 * Adapts OfflineModule.toFolderNavigator to a Dagger Factory; each get builds a new
 * ActivityFolderNavigator around the module's view pager.
 */
package com.welsafen.mobile.offline;

import com.welsafen.mobile.actionpanel.fileactions.FolderNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class OfflineModule_ToFolderNavigatorFactory implements Factory<FolderNavigator> {
  private final OfflineModule module;

  public OfflineModule_ToFolderNavigatorFactory(OfflineModule module) {
    this.module = module;
  }

  public static OfflineModule_ToFolderNavigatorFactory create(OfflineModule module) {
    return new OfflineModule_ToFolderNavigatorFactory(module);
  }

  @Override
  public FolderNavigator get() {
    return toFolderNavigator(module);
  }

  /**
   * Proxies {@link OfflineModule#toFolderNavigator()}.
   */
  public static FolderNavigator toFolderNavigator(OfflineModule instance) {
    // A null from the module method fails here with a NullPointerException rather than later in
    // the code that uses the navigator.
    return Preconditions.checkNotNullFromProvides(instance.toFolderNavigator());
  }
}
