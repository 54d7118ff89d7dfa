/*
 * Fills every @BindView field of a LoginView from a root view and connects the login input's text
 * changes to afterTextChanged. On unbind it nulls all nineteen fields and removes that text
 * watcher. The input view is kept in view1 and the watcher in view2, because unbind needs both to
 * detach exactly the watcher it added. Any missing id or wrong view type makes the constructor
 * throw, so the layout passed to LoginView.init must contain all of them.
 */
package com.welsafen.mobile.login.ui.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;
import com.welsafen.mobile.signin.DomainEditText;

public class LoginView_ViewBinding implements Unbinder {

	private LoginView target;

	private View view1;
	/**
	 * Despite its name this holds a TextWatcher, the single instance added to view1; removal only
	 * works with this same object.
	 */
	private TextWatcher view2;

	public LoginView_ViewBinding(final LoginView target, View source) {
		this.target = target;

		View view;
		target.domainTitle = Utils.findRequiredViewAsType(source, R.id.domain_title_name, "field 'domainTitle'", TextView.class);
		target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
		target.domainName = Utils.findRequiredViewAsType(source, R.id.domain_name, "field 'domainName'", TextView.class);
		target.profilePicView = Utils.findRequiredViewAsType(source, R.id.profile_pic, "field 'profilePicView'", ImageView.class);
		target.loginUserTextView = Utils.findRequiredViewAsType(source, R.id.login_user_textview, "field 'loginUserTextView'", TextView.class);
		// Looked up once as a plain View so it can serve both the typed field and the watcher.
		view = Utils.findRequiredView(source, R.id.login_first_input, "field 'loginFirstTextEdit' and method 'afterTextChanged'");
		// castView throws if the found view is not a DomainEditText.
		target.loginFirstTextEdit = Utils.castView(view, R.id.login_first_input, "field 'loginFirstTextEdit'", DomainEditText.class);
		view1 = view;
		view2 = new TextWatcher() {
			@Override
			public void afterTextChanged(Editable p0) {
				target.afterTextChanged();
			}
			@Override
			public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
			}
			@Override
			public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
			}
		};
		((TextView) view).addTextChangedListener(view2);
		// Views that only need visibility or enabled state are bound as plain View, without a type
		// check.
		target.continueButton = Utils.findRequiredView(source, R.id.existing_customer_btn, "field 'continueButton'");
		target.continueButtonLabel = Utils.findRequiredViewAsType(source, R.id.existing_customer_btn_label, "field 'continueButtonLabel'", TextView.class);
		target.changeAccountButton = Utils.findRequiredViewAsType(source, R.id.first_button, "field 'changeAccountButton'", Button.class);
		target.forgotPswdButton = Utils.findRequiredViewAsType(source, R.id.second_button, "field 'forgotPswdButton'", Button.class);
		target.privacyPolicyButton = Utils.findRequiredViewAsType(source, R.id.privacy_policy_btn, "field 'privacyPolicyButton'", Button.class);
		target.userInputHint = Utils.findRequiredViewAsType(source, R.id.login_hint_textview, "field 'userInputHint'", TextView.class);
		target.loginProgress = Utils.findRequiredView(source, R.id.existing_customer_btn_progress, "field 'loginProgress'");
		target.inputErrorTextView = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'inputErrorTextView'", TextView.class);
		target.scrollView = Utils.findRequiredViewAsType(source, R.id.login_scroll_view, "field 'scrollView'", ScrollView.class);
		target.inputs = Utils.findRequiredView(source, R.id.login_inputs, "field 'inputs'");
		target.bottomSpacing = Utils.findRequiredView(source, R.id.spacing, "field 'bottomSpacing'");
		target.brandingView = Utils.findRequiredView(source, R.id.brandingView, "field 'brandingView'");
		target.closeLogin = Utils.findRequiredViewAsType(source, R.id.close_login, "field 'closeLogin'", ImageView.class);
	}

	@Override
	public void unbind() {
		LoginView target = this.target;
		// A second unbind throws instead of touching state that is already nulled.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.domainTitle = null;
		target.logo = null;
		target.domainName = null;
		target.profilePicView = null;
		target.loginUserTextView = null;
		target.loginFirstTextEdit = null;
		target.continueButton = null;
		target.continueButtonLabel = null;
		target.changeAccountButton = null;
		target.forgotPswdButton = null;
		target.privacyPolicyButton = null;
		target.userInputHint = null;
		target.loginProgress = null;
		target.inputErrorTextView = null;
		target.scrollView = null;
		target.inputs = null;
		target.bottomSpacing = null;
		target.brandingView = null;
		target.closeLogin = null;

		((TextView) view1).removeTextChangedListener(view2);
		view2 = null;
		view1 = null;
	}
}
