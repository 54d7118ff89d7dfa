/*
 * Binds the approve text-fields layout: a LinearLayout root with three TextInputLayout wrappers,
 * for message, password and username, each paired with its own edit field. inflate creates the
 * tree from LayoutIds.view_approve_textfields and defers to bind. bind looks up all six children
 * by id and passes them to the private constructor. The message field is typed as
 * AutoCompleteTextView, while password and username are TextInputEditText. Either a complete
 * binding comes back or a NullPointerException names the first id that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ViewApproveTextfieldsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView messageEditText;

  @NonNull
  public final TextInputLayout messageInputLayout;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextInputEditText usernameEditText;

  @NonNull
  public final TextInputLayout usernameInputLayout;

  /**
   * Only bind calls this, after every argument has been found, so each public field is non-null
   * for the binding's lifetime.
   */
  private ViewApproveTextfieldsBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView messageEditText, @NonNull TextInputLayout messageInputLayout,
      @NonNull TextInputEditText passwordEditText,
      @NonNull TextInputLayout passwordInputLayout, @NonNull TextInputEditText usernameEditText,
      @NonNull TextInputLayout usernameInputLayout) {
    this.rootView = rootView;
    this.messageEditText = messageEditText;
    this.messageInputLayout = messageInputLayout;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.usernameEditText = usernameEditText;
    this.usernameInputLayout = usernameInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApproveTextfieldsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the caller gets a detached tree and adds getRoot()
    // to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApproveTextfieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. Attaching is done separately below and
    // requires a non-null parent.
    View root = inflater.inflate(LayoutIds.view_approve_textfields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApproveTextfieldsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The order is message, password, username, with each edit field checked before its wrapper
    // layout. Whichever view is absent first is the one reported.
    missingId: {
      id = ViewIds.messageEditText;
      // The generic lookup is cast to the declared type on assignment. A view with this id but of
      // another class throws ClassCastException instead of breaking out.
      AutoCompleteTextView messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = ViewIds.messageInputLayout;
      TextInputLayout messageInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageInputLayout == null) {
        break missingId;
      }

      id = ViewIds.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = ViewIds.passwordInputLayout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = ViewIds.usernameEditText;
      TextInputEditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      id = ViewIds.usernameInputLayout;
      TextInputLayout usernameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameInputLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewApproveTextfieldsBinding((LinearLayout) rootView, messageEditText,
          messageInputLayout, passwordEditText, passwordInputLayout, usernameEditText,
          usernameInputLayout);
    }
    // getResourceName turns the int id back into its package:id/name form. For example, a missing
    // passwordInputLayout is reported by that name even if usernameEditText is also absent,
    // because the lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
