/*
 * Looks up the six views of a comment row inside the given source view and stores them in the view
 * holder's fields. The constructor does all lookups at once, and unbind later sets the same fields
 * back to null. The binding keeps the holder only until unbind, which may be called once.
 */
package com.welsafen.mobile.comments.newhope;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;
import com.welsafen.mobile.profilepic.ProfilePicView;

public class CommentsAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private CommentsAdapter.CommentViewHolder target;

  public CommentsAdapter$CommentViewHolder_ViewBinding(CommentsAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent from source or the view is not of
    // the given class. The quoted field text only feeds that error message.
    target.userName = Utils.findRequiredViewAsType(source, R.id.nh_comment_row_user_full_name, "field 'userName'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.nh_comment_row_content, "field 'content'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.nh_comment_row_date, "field 'date'", TextView.class);
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.nh_comment_row_profile_pic, "field 'profilePic'", ProfilePicView.class);
    target.moreBtn = Utils.findRequiredView(source, R.id.nh_comment_row_more, "field 'moreBtn'");
    target.divider = Utils.findRequiredView(source, R.id.nh_comment_row_divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    CommentsAdapter.CommentViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.content = null;
    target.date = null;
    target.profilePic = null;
    target.moreBtn = null;
    target.divider = null;
  }
}
