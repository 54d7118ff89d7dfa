/*
 * Binds the completion text-fields layout: a LinearLayout root with one message input wrapper and
 * its edit field. It uses the same ids, messageEditText and messageInputLayout, as
 * ViewApproveTextfieldsBinding, but here the edit field must be an AddCommentEditText. inflate
 * builds from LayoutIds.view_completion_textfields, and bind looks up both views before calling
 * the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.comments.ui.addcomment.AddCommentEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ViewCompletionTextfieldsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddCommentEditText messageEditText;

  @NonNull
  public final TextInputLayout messageInputLayout;

  private ViewCompletionTextfieldsBinding(@NonNull LinearLayout rootView,
      @NonNull AddCommentEditText messageEditText, @NonNull TextInputLayout messageInputLayout) {
    this.rootView = rootView;
    this.messageEditText = messageEditText;
    this.messageInputLayout = messageInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompletionTextfieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompletionTextfieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attach is false. Attaching, when asked for, is done
    // by addView below and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.view_completion_textfields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompletionTextfieldsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = ViewIds.messageEditText;
      // If a view with this id exists but is not an AddCommentEditText, the assignment throws
      // ClassCastException rather than taking the break path.
      AddCommentEditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = ViewIds.messageInputLayout;
      TextInputLayout messageInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageInputLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new ViewCompletionTextfieldsBinding((LinearLayout) rootView, messageEditText,
          messageInputLayout);
    }
    // This is reached only through a break, so id is whichever of the two ids was found absent
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
