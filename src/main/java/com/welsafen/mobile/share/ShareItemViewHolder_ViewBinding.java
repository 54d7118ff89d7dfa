/*
 * Fills the image, name and desc fields of a ShareItemViewHolder from the views with matching ids
 * under the source view. unbind() nulls them again and may be called only once.
 */
package com.welsafen.mobile.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;

public class ShareItemViewHolder_ViewBinding implements Unbinder {
  private ShareItemViewHolder target;

  public ShareItemViewHolder_ViewBinding(ShareItemViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. If an id is missing or has the wrong class, ButterKnife throws, and
    // the message names the quoted field.
    target.image = Utils.findRequiredViewAsType(source, R.id.share_permission_image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.share_permission_name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.share_permission_desc, "field 'desc'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareItemViewHolder target = this.target;
    // Once unbind() has run, target is null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
    target.desc = null;
  }
}
