/*
 * Binds a single comment row: a ConstraintLayout root holding an avatar view, a text line for
 * assignee name and date, and the comment text. inflate creates the tree from
 * LayoutIds.view_comment. bind then looks up the three children in that order before building the
 * immutable binding, and throws a NullPointerException for the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.avatarview.AvatarView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ViewCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView assigneeAvatar;

  @NonNull
  public final TextView assigneeNameAndDate;

  @NonNull
  public final TextView commentContent;

  /**
   * Holds references only; the views stay in the tree under rootView.
   */
  private ViewCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView assigneeAvatar, @NonNull TextView assigneeNameAndDate,
      @NonNull TextView commentContent) {
    this.rootView = rootView;
    this.assigneeAvatar = assigneeAvatar;
    this.assigneeNameAndDate = assigneeNameAndDate;
    this.commentContent = commentContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, inflate returns the comment layout root, and a given parent only
    // supplies layout params. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(LayoutIds.view_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // With three lookups there are three exits to the throw. For example, if only comment_content
    // is absent, the first two are found and id is ViewIds.comment_content at the break.
    missingId: {
      id = ViewIds.assignee_avatar;
      AvatarView assigneeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (assigneeAvatar == null) {
        break missingId;
      }

      id = ViewIds.assignee_name_and_date;
      TextView assigneeNameAndDate = ViewBindings.findChildViewById(rootView, id);
      if (assigneeNameAndDate == null) {
        break missingId;
      }

      id = ViewIds.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ViewCommentBinding((ConstraintLayout) rootView, assigneeAvatar,
          assigneeNameAndDate, commentContent);
    }
    // The int id is turned back into its resource name, so the message names the view rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
