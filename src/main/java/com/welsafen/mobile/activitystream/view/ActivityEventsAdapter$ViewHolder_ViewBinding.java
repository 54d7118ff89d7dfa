/*
 * Binds the row views of an ActivityEventsAdapter.ViewHolder from one inflated row, and clears
 * every bound field on unbind. The adapter's ButterKnife.bind call with a holder and a row leads
 * to this constructor. Every lookup is required, so a row layout that lacks one of these ids, or
 * holds the wrong widget type, fails when the row is first created rather than later when it is
 * populated.
 */
package com.welsafen.mobile.activitystream.view;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;
import com.welsafen.mobile.profilepic.ProfilePicView;

public class ActivityEventsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityEventsAdapter.ViewHolder target;

  public ActivityEventsAdapter$ViewHolder_ViewBinding(ActivityEventsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.actionLabel = Utils.findRequiredViewAsType(source, R.id.action, "field 'actionLabel'", TextView.class);
    target.additionalInfoLabel = Utils.findRequiredViewAsType(source, R.id.additional_info, "field 'additionalInfoLabel'", TextView.class);
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.profile_pic, "field 'profilePic'", ProfilePicView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ThumbnailView.class);
    // The three connector lines need no widget type, because the adapter only changes their
    // visibility.
    target.upperLine = Utils.findRequiredView(source, R.id.profile_pic_upper_line, "field 'upperLine'");
    target.lowerLine1 = Utils.findRequiredView(source, R.id.profile_pic_lower_line1, "field 'lowerLine1'");
    target.lowerLine2 = Utils.findRequiredView(source, R.id.profile_pic_lower_line2, "field 'lowerLine2'");
    target.moreView = Utils.findRequiredViewAsType(source, R.id.more, "field 'moreView'", Spinner.class);
    target.initials = Utils.findRequiredViewAsType(source, R.id.profile_dialog_pic_initials, "field 'initials'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityEventsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws instead of clearing the fields again.
    this.target = null;

    target.actionLabel = null;
    target.additionalInfoLabel = null;
    target.profilePic = null;
    target.comment = null;
    target.thumbnail = null;
    target.upperLine = null;
    target.lowerLine1 = null;
    target.lowerLine2 = null;
    target.moreView = null;
    target.initials = null;
  }
}
