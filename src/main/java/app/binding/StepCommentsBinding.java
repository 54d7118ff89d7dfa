/*
 * Binds the fragment_step_comments layout. Under a ConstraintLayout root it finds an AvatarView, a
 * comments RecyclerView, a Group, and three text views for the header, upcoming and add-comment
 * text. inflate builds the tree, and bind looks up the six ids in the order avatar_view, comments,
 * group_add_comment, text_add_comment, text_header, text_upcoming. The first absent id ends
 * binding with a NullPointerException naming it. Nothing here sets text, data or listeners; the
 * binding only resolves references for its caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.avatarview.AvatarView;

public final class StepCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final RecyclerView comments;

  /**
   * A ConstraintLayout Group is a helper that applies visibility changes to every view it
   * references in the layout, so changing its visibility changes all of them at once.
   */
  @NonNull
  public final Group groupAddComment;

  @NonNull
  public final TextView textAddComment;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textUpcoming;

  private StepCommentsBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatarView,
      @NonNull RecyclerView comments, @NonNull Group groupAddComment,
      @NonNull TextView textAddComment, @NonNull TextView textHeader, @NonNull TextView textUpcoming) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.comments = comments;
    this.groupAddComment = groupAddComment;
    this.textAddComment = textAddComment;
    this.textHeader = textHeader;
    this.textUpcoming = textUpcoming;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for the root's layout params. The root is attached afterwards by
    // hand, so attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_step_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepCommentsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.avatar_view;
      // findChildViewById returns a generic type that is cast at this assignment. A view of
      // another class under avatar_view would throw ClassCastException here rather than the
      // NullPointerException used for a missing view.
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.comments;
      RecyclerView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.group_add_comment;
      Group groupAddComment = ViewBindings.findChildViewById(rootView, id);
      if (groupAddComment == null) {
        break missingId;
      }

      id = R.id.text_add_comment;
      TextView textAddComment = ViewBindings.findChildViewById(rootView, id);
      if (textAddComment == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.text_upcoming;
      TextView textUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (textUpcoming == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new StepCommentsBinding((ConstraintLayout) rootView, avatarView, comments,
          groupAddComment, textAddComment, textHeader, textUpcoming);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
