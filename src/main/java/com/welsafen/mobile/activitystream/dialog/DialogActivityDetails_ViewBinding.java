/*
 * Binds four detail views of a DialogActivityDetails from a source view when constructed: the
 * action text, timestamp, path text and profile picture. It then nulls them on unbind. The binding
 * keeps its target until unbind, and a second unbind throws IllegalStateException.
 */
package com.welsafen.mobile.activitystream.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;
import com.welsafen.mobile.profilepic.ProfilePicView;

public class DialogActivityDetails_ViewBinding implements Unbinder {
  private DialogActivityDetails target;

  public DialogActivityDetails_ViewBinding(DialogActivityDetails target, View source) {
    this.target = target;

    target.actionLabel = Utils.findRequiredViewAsType(source, R.id.activity_details_action, "field 'actionLabel'", TextView.class);
    target.timestamp = Utils.findRequiredViewAsType(source, R.id.activity_details_timestamp, "field 'timestamp'", TextView.class);
    target.folderPath = Utils.findRequiredViewAsType(source, R.id.activity_details_path, "field 'folderPath'", TextView.class);
    target.profilePicView = Utils.findRequiredViewAsType(source, R.id.activity_details_profile_pic, "field 'profilePicView'", ProfilePicView.class);
  }

  @Override
  public void unbind() {
    DialogActivityDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields are touched is what makes any later unbind fail the
    // check above.
    this.target = null;

    target.actionLabel = null;
    target.timestamp = null;
    target.folderPath = null;
    target.profilePicView = null;
  }
}
