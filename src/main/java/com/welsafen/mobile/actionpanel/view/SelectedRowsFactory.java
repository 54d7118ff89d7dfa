/*
 * Dagger factory that returns the SelectionManager held by ActionsModule through its selectedRows
 * method, rejecting a null result via checkNotNullFromProvides. The instance get and the static
 * selectedRows serve callers with or without a factory.
 */
package com.welsafen.mobile.actionpanel.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.logging.SelectionManager;

@DaggerGenerated
public final class SelectedRowsFactory implements Factory<SelectionManager> {
  private final ActionsModule module;

  public SelectedRowsFactory(ActionsModule module) {
    this.module = module;
  }

  @Override
  public SelectionManager get() {
    return selectedRows(module);
  }

  public static SelectedRowsFactory create(ActionsModule module) {
    return new SelectedRowsFactory(module);
  }

  public static SelectionManager selectedRows(ActionsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.selectedRows());
  }
}
