/*
 * Wraps the dialog_additional_content_forgot_password layout, which holds two text inputs, each
 * inside a TextInputLayout, in typed references. The inflate overloads build the view tree and
 * pass it to bind. bind looks up the domain field, the domain TextInputLayout, the user field and
 * the user TextInputLayout in that order, and returns a binding only when all four exist.
 * Otherwise it throws with the first missing id. No field is reassigned after construction, so one
 * binding stays tied to one inflated tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;
import com.welsafen.mobile.signin.DomainEditTextForgotPassword;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogAdditionalContentForgotPasswordBinding implements ViewBinding {
  /**
   * The inflated root; getRoot hands it out, and the fields below are all found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as DomainEditTextForgotPassword, so the view under this id must be of that class or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final DomainEditTextForgotPassword dialogAdditionalContentForgotPasswordDomain;

  @NonNull
  public final TextInputLayout dialogAdditionalContentForgotPasswordDomainTil;

  @NonNull
  public final TextInputEditText dialogAdditionalContentForgotPasswordUser;

  @NonNull
  public final TextInputLayout dialogAdditionalContentForgotPasswordUserTil;

  private DialogAdditionalContentForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull DomainEditTextForgotPassword dialogAdditionalContentForgotPasswordDomain,
      @NonNull TextInputLayout dialogAdditionalContentForgotPasswordDomainTil,
      @NonNull TextInputEditText dialogAdditionalContentForgotPasswordUser,
      @NonNull TextInputLayout dialogAdditionalContentForgotPasswordUserTil) {
    this.rootView = rootView;
    this.dialogAdditionalContentForgotPasswordDomain = dialogAdditionalContentForgotPasswordDomain;
    this.dialogAdditionalContentForgotPasswordDomainTil = dialogAdditionalContentForgotPasswordDomainTil;
    this.dialogAdditionalContentForgotPasswordUser = dialogAdditionalContentForgotPasswordUser;
    this.dialogAdditionalContentForgotPasswordUserTil = dialogAdditionalContentForgotPasswordUserTil;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdditionalContentForgotPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdditionalContentForgotPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater size the root for that
    // parent without adding it. That leaves attaching to the check below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_additional_content_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdditionalContentForgotPasswordBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception below.
    int id;
    // The id is set before each lookup, so when a lookup fails and breaks out, id still holds the
    // failing one for the message. For example, if only the user TextInputLayout is absent, the
    // first three lookups pass and that id is reported.
    missingId: {
      id = R.id.dialog_additional_content_forgot_password_domain;
      DomainEditTextForgotPassword dialogAdditionalContentForgotPasswordDomain = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdditionalContentForgotPasswordDomain == null) {
        break missingId;
      }

      id = R.id.dialog_additional_content_forgot_password_domain_til;
      TextInputLayout dialogAdditionalContentForgotPasswordDomainTil = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdditionalContentForgotPasswordDomainTil == null) {
        break missingId;
      }

      id = R.id.dialog_additional_content_forgot_password_user;
      TextInputEditText dialogAdditionalContentForgotPasswordUser = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdditionalContentForgotPasswordUser == null) {
        break missingId;
      }

      id = R.id.dialog_additional_content_forgot_password_user_til;
      TextInputLayout dialogAdditionalContentForgotPasswordUserTil = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdditionalContentForgotPasswordUserTil == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here even
      // though every child was found.
      return new DialogAdditionalContentForgotPasswordBinding((LinearLayout) rootView,
          dialogAdditionalContentForgotPasswordDomain, dialogAdditionalContentForgotPasswordDomainTil,
          dialogAdditionalContentForgotPasswordUser, dialogAdditionalContentForgotPasswordUserTil);
    }
    // Reached only through a break, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
