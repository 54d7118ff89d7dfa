/*
 * Gives the add-comment layout typed view fields, so callers need no manual findViewById calls.
 * inflate builds the tree from LayoutIds.view_add_comment, attaches it to a parent only when
 * asked, and passes the root to bind. bind looks up five children by id and hands them to the
 * private constructor. So every instance comes from bind, which either returns a fully populated
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.comments.ui.addcomment.AddCommentEditText;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ViewAddCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar addCommentProgressIndicator;

  @NonNull
  public final ImageView buttonAddComment;

  @NonNull
  public final TextView commentOptionalHeader;

  @NonNull
  public final AddCommentEditText editTextComment;

  @NonNull
  public final TextView textMentionCaption;

  /**
   * Stores the references as given and makes no checks of its own, because bind has already ruled
   * out nulls.
   */
  private ViewAddCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar addCommentProgressIndicator, @NonNull ImageView buttonAddComment,
      @NonNull TextView commentOptionalHeader, @NonNull AddCommentEditText editTextComment,
      @NonNull TextView textMentionCaption) {
    this.rootView = rootView;
    this.addCommentProgressIndicator = addCommentProgressIndicator;
    this.buttonAddComment = buttonAddComment;
    this.commentOptionalHeader = commentOptionalHeader;
    this.editTextComment = editTextComment;
    this.textMentionCaption = textMentionCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching makes inflate return the layout root itself instead of the
    // parent, and bind needs that root. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(LayoutIds.view_add_comment, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order. At the first null, id still holds that view's id and control
    // jumps to the throw below, so later views are never looked up.
    missingId: {
      id = ViewIds.addCommentProgressIndicator;
      ProgressBar addCommentProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (addCommentProgressIndicator == null) {
        break missingId;
      }

      id = ViewIds.button_add_comment;
      ImageView buttonAddComment = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddComment == null) {
        break missingId;
      }

      id = ViewIds.commentOptionalHeader;
      TextView commentOptionalHeader = ViewBindings.findChildViewById(rootView, id);
      if (commentOptionalHeader == null) {
        break missingId;
      }

      id = ViewIds.edit_text_comment;
      AddCommentEditText editTextComment = ViewBindings.findChildViewById(rootView, id);
      if (editTextComment == null) {
        break missingId;
      }

      id = ViewIds.text_mention_caption;
      TextView textMentionCaption = ViewBindings.findChildViewById(rootView, id);
      if (textMentionCaption == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after every
      // child was found.
      return new ViewAddCommentBinding((ConstraintLayout) rootView, addCommentProgressIndicator,
          buttonAddComment, commentOptionalHeader, editTextComment, textMentionCaption);
    }
    // For example, if edit_text_comment is absent, id equals ViewIds.edit_text_comment and the
    // message ends with its full name in package:id/edit_text_comment form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
