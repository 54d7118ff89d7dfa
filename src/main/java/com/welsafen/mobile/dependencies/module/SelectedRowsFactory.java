/*
 * Supplies a SelectionManager from FileActionsModule's selectedRows method. get() delegates to the
 * static helper, which returns the module's object or throws NullPointerException for a null
 * result.
 */
package com.welsafen.mobile.dependencies.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.logging.SelectionManager;

@DaggerGenerated
public final class SelectedRowsFactory implements Factory<SelectionManager> {
  private final FileActionsModule module;

  public SelectedRowsFactory(FileActionsModule module) {
    this.module = module;
  }

  public static SelectedRowsFactory create(FileActionsModule module) {
    return new SelectedRowsFactory(module);
  }

  public static SelectionManager selectedRows(FileActionsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.selectedRows());
  }

  @Override
  public SelectionManager get() {
    // Each call asks the module anew.
    return selectedRows(module);
  }
}
