/*
 * Assigns the five views of one AutouploadViewHolder row from its item view and clears them in
 * unbind. The title and icon ids come from butterknife.R, while the other three come from
 * com.welsafen.mobile.R. All five ids must exist in the inflated row, or the lookup throws.
 */
package com.welsafen.autoupload.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public class AutouploadListAdapter$AutouploadViewHolder_ViewBinding implements Unbinder {
  private AutouploadListAdapter.AutouploadViewHolder target;

  public AutouploadListAdapter$AutouploadViewHolder_ViewBinding(
      AutouploadListAdapter.AutouploadViewHolder target, View source) {
    this.target = target;

    // If this view is missing, the description string goes into the exception message and names
    // the field it was meant for.
    target.filename = Utils.findRequiredViewAsType(source, R.id.title, "field 'filename'", TextView.class);
    target.metadata = Utils.findRequiredViewAsType(source, com.welsafen.mobile.R.id.syncing_details, "field 'metadata'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.welsafen.mobile.R.id.sync_progress, "field 'progressBar'", CircularProgressIndicator.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, com.welsafen.mobile.R.id.progress_and_remove_holder, "field 'rightIcon'", ViewGroup.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    AutouploadListAdapter.AutouploadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.filename = null;
    target.metadata = null;
    target.progressBar = null;
    target.rightIcon = null;
    target.icon = null;
  }
}
