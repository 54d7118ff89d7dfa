/*
 * Binds a counted action row: label and icon use the same ids as plain action rows, plus a
 * separate count text view. The lookup throws if any view is absent. unbind nulls all three fields
 * and throws when called again, since target was cleared the first time.
 */
package com.welsafen.mobile.actionpanel.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;

public class ActionsAdapter$ActionWithCountViewHolder_ViewBinding implements Unbinder {
  private ActionsAdapter.ActionWithCountViewHolder target;

  public ActionsAdapter$ActionWithCountViewHolder_ViewBinding(
      ActionsAdapter.ActionWithCountViewHolder target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.actions_sheet_item_label, "field 'label'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.actions_sheet_item_label_count, "field 'count'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.actions_sheet_icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActionsAdapter.ActionWithCountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.count = null;
    target.icon = null;
  }
}
