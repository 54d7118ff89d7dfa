/*
 * Fills and clears the name label and icon fields of a file store row holder. The constructor
 * looks up both required views by id in the source view and casts them. unbind nulls the fields
 * and may run only once.
 */
package com.welsafen.mobile.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;

public class DialogDelegate$FileStoreViewHolder_ViewBinding implements Unbinder {
  private DialogDelegate$FileStoreViewHolder target;

  public DialogDelegate$FileStoreViewHolder_ViewBinding(
      DialogDelegate$FileStoreViewHolder target, View source) {
    this.target = target;

    target.displayNameTextView = Utils.findRequiredViewAsType(
        source, R.id.left_panel_domain_name, "field 'displayNameTextView'", TextView.class);
    // The icon lookup fails with the quoted field description if the id is missing or the view is
    // not an ImageView.
    target.icon = Utils.findRequiredViewAsType(
        source, R.id.left_panel_file_store_icon, "field 'icon'", ImageView.class
    );
  }

  @Override
  public void unbind() {
    DialogDelegate$FileStoreViewHolder target = this.target;
    // Clearing target before the fields are nulled makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayNameTextView = null;
    target.icon = null;
  }
}
