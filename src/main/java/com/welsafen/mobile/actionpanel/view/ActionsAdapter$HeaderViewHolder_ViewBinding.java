/*
 * Binds the sheet header's label, icon and close view, and routes taps on close through a
 * debouncing listener to the holder's close(). unbind nulls the holder's fields, then detaches the
 * click listener so the view no longer refers to the holder. A second unbind throws.
 */
package com.welsafen.mobile.actionpanel.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;

public class ActionsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ActionsAdapter.HeaderViewHolder target;

  /**
   * Kept separately because target.close is nulled during unbind but the listener still has to be
   * removed from the view.
   */
  private View closeView;

  public ActionsAdapter$HeaderViewHolder_ViewBinding(final ActionsAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.actions_sheet_header_label, "field 'label'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.actions_sheet_header_icon, "field 'icon'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.actions_sheet_header_close, "field 'close' and method 'close'");
    target.close = view;
    closeView = view;
    // The debouncing listener drops rapid repeat taps, so close() is not fired twice in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    ActionsAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.icon = null;
    target.close = null;

    // Runs after target.close is nulled, which is why the saved closeView reference is used here.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
