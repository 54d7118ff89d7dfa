/*
 * Adapts the controller's two removal methods to the Function1 callback that its static dialog
 * logic invokes, with the action code choosing which method runs.
 */
package com.welsafen.mobile.actions.remove;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

public final class RemoveSelectionAction implements Function1 {
  public final int action;
  public final RemoveFilesController controller;
  public final Collection files;

  public RemoveSelectionAction(
      RemoveFilesController controller,
      Collection files,
      int action) {
        this.action = action;
        this.controller = controller;
        this.files = files;
      }

  @Override
  public final Object invoke(Object param) {
    // The argument is cast to Collection, so any other type throws ClassCastException; the files
    // removed are the ones captured at construction.
    Collection removed = (Collection)param;
    // 0 is used by onDeleteSelected, any other value by onRightBtnClicked
    switch( this.action ) {
    case 0:
        return this.controller.removeOfflineFilesFromDelete(this.files, removed);
    default:
        return this.controller.removeOfflineFilesFromRightBtn(this.files, removed);
    }
  }
}
