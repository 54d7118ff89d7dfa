/*
 * Binds the dialog's actionsList recycler from its view, throwing if absent or wrongly typed.
 * unbind nulls it, and only the first call succeeds.
 */
package com.welsafen.mobile.actionpanel.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;

public class ActionsSheetDialog_ViewBinding implements Unbinder {
  private ActionsSheetDialog target;

  public ActionsSheetDialog_ViewBinding(ActionsSheetDialog target, View source) {
    this.target = target;

    target.actionsList = Utils.findRequiredViewAsType(source, R.id.actions_sheet_recycler, "field 'actionsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActionsSheetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionsList = null;
  }
}
