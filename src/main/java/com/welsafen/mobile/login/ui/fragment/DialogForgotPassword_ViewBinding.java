/*
 * Binds the four views of the forgot-password dialog into the fields of a DialogForgotPassword and
 * clears them again on unbind. The four views are the user id field, the domain field and their
 * two TextInputLayout wrappers. The constructor looks each one up by id in the given root view,
 * and unbind may be called at most once.
 */
package com.welsafen.mobile.login.ui.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;
import com.welsafen.mobile.signin.DomainEditTextForgotPassword;
import com.google.android.material.textfield.TextInputLayout;

public class DialogForgotPassword_ViewBinding implements Unbinder {

	private DialogForgotPassword target;

	public DialogForgotPassword_ViewBinding(DialogForgotPassword target, View source) {
		this.target = target;

		// Each lookup throws if source has no view with this id or the view is of another type;
		// the quoted text only names the field in that error message.
		target.userIdView = Utils.findRequiredViewAsType(source, R.id.dialog_additional_content_forgot_password_user, "field 'userIdView'", EditText.class);
		target.userIdTil = Utils.findRequiredViewAsType(source, R.id.dialog_additional_content_forgot_password_user_til, "field 'userIdTil'", TextInputLayout.class);
		target.domainView = Utils.findRequiredViewAsType(source, R.id.dialog_additional_content_forgot_password_domain, "field 'domainView'", DomainEditTextForgotPassword.class);
		target.domainTil = Utils.findRequiredViewAsType(source, R.id.dialog_additional_content_forgot_password_domain_til, "field 'domainTil'", TextInputLayout.class);
	}

	@Override
	public void unbind() {
		DialogForgotPassword target = this.target;
		// A second unbind call fails here because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.userIdView = null;
		target.userIdTil = null;
		target.domainView = null;
		target.domainTil = null;
	}
}
