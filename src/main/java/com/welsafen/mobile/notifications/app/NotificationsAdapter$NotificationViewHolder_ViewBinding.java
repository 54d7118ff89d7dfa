/*
 * Fills and clears the seven view fields of a notification row holder. The constructor looks each
 * required view up by id in the row layout and casts the typed ones. unbind nulls them all and may
 * be called only once. NotificationsAdapter's row holder calls ButterKnife.bind in its
 * constructor, so these fields are set before that constructor attaches its click listeners.
 */
package com.welsafen.mobile.notifications.app;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;
import com.welsafen.mobile.profilepic.ProfilePicView;

public class NotificationsAdapter$NotificationViewHolder_ViewBinding implements Unbinder {
  /**
   * The target is the holder class nested inside NotificationsAdapter.
   */
  private NotificationsAdapter.NotificationViewHolder target;

  public NotificationsAdapter$NotificationViewHolder_ViewBinding(
      NotificationsAdapter.NotificationViewHolder target, View source) {
    this.target = target;

    // parentView and profilePicViewFallback are plain Views, so their lookups only require the id
    // to exist.
    target.parentView = Utils.findRequiredView(source, R.id.notification_row, "field 'parentView'");
    target.profilePicView = Utils.findRequiredViewAsType(source, R.id.notification_row_profile_pic, "field 'profilePicView'", ProfilePicView.class);
    target.profilePicViewFallback = Utils.findRequiredView(source, R.id.notification_row_profile_pic_fallback, "field 'profilePicViewFallback'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.notification_row_action, "field 'titleView'", TextView.class);
    target.extraInfoView = Utils.findRequiredViewAsType(source, R.id.notification_row_extra_info, "field 'extraInfoView'", TextView.class);
    target.commentView = Utils.findRequiredViewAsType(source, R.id.notification_row_additional_contant_comment, "field 'commentView'", TextView.class);
    // The more menu must be a Spinner; the adapter later sets a per-notification adapter and
    // selection listener on it.
    target.moreSpinner = Utils.findRequiredViewAsType(source, R.id.notification_row_more, "field 'moreSpinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    NotificationsAdapter.NotificationViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentView = null;
    target.profilePicView = null;
    target.profilePicViewFallback = null;
    target.titleView = null;
    target.extraInfoView = null;
    target.commentView = null;
    target.moreSpinner = null;
  }
}
