/*
 * Fills and clears the two text-view fields of a domain row holder. The constructor looks up each
 * required view by id inside the source view and casts it to TextView. unbind nulls both fields
 * and can be called only once.
 */
package com.welsafen.mobile.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;

public class DialogDelegate$DomainViewHolder_ViewBinding implements Unbinder {
  private DialogDelegate$DomainViewHolder target;

  public DialogDelegate$DomainViewHolder_ViewBinding(DialogDelegate$DomainViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife uses the quoted field description in the error it raises when the id is absent
    // from the source view or is not of the requested type.
    target.displayNameTextView = Utils.findRequiredViewAsType(source, R.id.left_panel_domain_name, "field 'displayNameTextView'", TextView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.left_panel_domain_address, "field 'addressTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogDelegate$DomainViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing, because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayNameTextView = null;
    target.addressTextView = null;
  }
}
