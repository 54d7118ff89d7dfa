/*
 * Fills and clears the five view fields of the notification details dialog. The constructor looks
 * each required view up by id in the inflated details layout. unbind nulls all five fields and may
 * run only once.
 */
package com.welsafen.mobile.notifications.app;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;
import com.welsafen.mobile.profilepic.ProfilePicView;

public class DialogNotificationDetails_ViewBinding implements Unbinder {
  private DialogNotificationDetails target;

  public DialogNotificationDetails_ViewBinding(DialogNotificationDetails target, View source) {
    this.target = target;

    // Each typed lookup fails with the quoted field description when its id is absent from the
    // source layout or the view is of another type.
    target.profilePicView = Utils.findRequiredViewAsType(source, R.id.activity_details_profile_pic, "field 'profilePicView'", ProfilePicView.class);
    target.actionView = Utils.findRequiredViewAsType(source, R.id.activity_details_action, "field 'actionView'", TextView.class);
    // parentPathPic is declared as a plain View, so its lookup only checks that the view exists
    // and does no cast.
    target.parentPathPic = Utils.findRequiredView(source, R.id.activity_details_path_pic, "field 'parentPathPic'");
    target.parentPathView = Utils.findRequiredViewAsType(source, R.id.activity_details_path, "field 'parentPathView'", TextView.class);
    target.timestampView = Utils.findRequiredViewAsType(source, R.id.activity_details_timestamp, "field 'timestampView'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogNotificationDetails target = this.target;
    // target is cleared before the fields are nulled, which makes a repeated unbind throw rather
    // than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profilePicView = null;
    target.actionView = null;
    target.parentPathPic = null;
    target.parentPathView = null;
    target.timestampView = null;
  }
}
