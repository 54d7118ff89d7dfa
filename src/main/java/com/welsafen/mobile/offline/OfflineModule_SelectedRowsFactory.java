/*
 * Adapts OfflineModule.selectedRows to a Dagger Factory; every get returns the one
 * SelectionManager the module was built with.
 */
package com.welsafen.mobile.offline;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.logging.SelectionManager;

@dagger.internal.DaggerGenerated
public final class OfflineModule_SelectedRowsFactory implements Factory<SelectionManager> {
  private final OfflineModule module;

  public OfflineModule_SelectedRowsFactory(OfflineModule module) {
    this.module = module;
  }

  public static OfflineModule_SelectedRowsFactory create(OfflineModule module) {
    return new OfflineModule_SelectedRowsFactory(module);
  }

  @Override
  public SelectionManager get() {
    return selectedRows(module);
  }

  /**
   * Proxies {@link OfflineModule#selectedRows()}.
   */
  public static SelectionManager selectedRows(OfflineModule instance) {
    // Throws a NullPointerException on each request when the module was constructed with a null
    // SelectionManager.
    return Preconditions.checkNotNullFromProvides(instance.selectedRows());
  }
}
