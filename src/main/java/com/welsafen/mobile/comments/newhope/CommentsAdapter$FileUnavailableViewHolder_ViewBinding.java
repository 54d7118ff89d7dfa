/*
 * Binds the single close button of the file-unavailable row to its view holder, and unbind clears
 * that field again.
 */
package com.welsafen.mobile.comments.newhope;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;

public class CommentsAdapter$FileUnavailableViewHolder_ViewBinding implements Unbinder {
  private CommentsAdapter.FileUnavailableViewHolder target;

  public CommentsAdapter$FileUnavailableViewHolder_ViewBinding(
      CommentsAdapter.FileUnavailableViewHolder target, View source) {
    this.target = target;

    // Fails at bind time if the id is missing or is not a Button.
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.file_unavailable_button, "field 'closeBtn'", Button.class);
  }

  @Override
  public void unbind() {
    CommentsAdapter.FileUnavailableViewHolder target = this.target;
    // Nulling target first makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeBtn = null;
  }
}
