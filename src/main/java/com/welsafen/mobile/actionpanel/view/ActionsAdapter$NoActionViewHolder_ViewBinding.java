/*
 * Binds the empty-state row. Its message text view is looked up under the same label id the action
 * rows use, so that layout must contain it. unbind nulls the field once and throws on a repeat
 * call.
 */
package com.welsafen.mobile.actionpanel.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;

public class ActionsAdapter$NoActionViewHolder_ViewBinding implements Unbinder {
  private ActionsAdapter.NoActionViewHolder target;

  public ActionsAdapter$NoActionViewHolder_ViewBinding(ActionsAdapter.NoActionViewHolder target,
      View source) {
    this.target = target;

    target.noActionMessage = Utils.findRequiredViewAsType(source, R.id.actions_sheet_item_label, "field 'noActionMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ActionsAdapter.NoActionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noActionMessage = null;
  }
}
