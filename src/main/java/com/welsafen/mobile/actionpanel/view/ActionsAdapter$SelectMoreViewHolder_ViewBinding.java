/*
 * Binds a "select more" row's label and icon, using the same ids as the action rows, and throws if
 * either is missing. unbind nulls both fields; a second call throws because target is already
 * cleared.
 */
package com.welsafen.mobile.actionpanel.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;

public class ActionsAdapter$SelectMoreViewHolder_ViewBinding implements Unbinder {
  private ActionsAdapter.SelectMoreViewHolder target;

  public ActionsAdapter$SelectMoreViewHolder_ViewBinding(ActionsAdapter.SelectMoreViewHolder target,
      View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.actions_sheet_item_label, "field 'label'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.actions_sheet_icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActionsAdapter.SelectMoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.icon = null;
  }
}
