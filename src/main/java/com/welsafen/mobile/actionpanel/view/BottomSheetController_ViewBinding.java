/*
 * Binds a BottomSheetController's actionsList and bottomSheet fields to views found under a source
 * view when constructed, and clears them on unbind, which may run only once per binding.
 */
package com.welsafen.mobile.actionpanel.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;

public class BottomSheetController_ViewBinding implements Unbinder {
  private BottomSheetController target;

  public BottomSheetController_ViewBinding(BottomSheetController target, View source) {
    this.target = target;

    target.actionsList = Utils.findRequiredViewAsType(source, R.id.actions_sheet_recycler, "field 'actionsList'", RecyclerView.class);
    target.bottomSheet = Utils.findRequiredView(source, R.id.bottom_sheet, "field 'bottomSheet'");
  }

  @Override
  public void unbind() {
    BottomSheetController target = this.target;
    // A second unbind throws here instead of passing silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionsList = null;
    target.bottomSheet = null;
  }
}
