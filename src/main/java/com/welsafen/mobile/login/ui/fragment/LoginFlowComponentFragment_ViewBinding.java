/*
 * Attaches the login screen's shared click and editor-action handlers to five views found in a
 * root view, and detaches them on unbind. Each click handler forwards to one no-argument method on
 * the fragment, while the input field forwards only the action id. Each found view is kept in its
 * own field so unbind can remove exactly the listeners this binding set.
 * LoginPasswordFragment_ViewBinding extends this class and calls its unbind last.
 */
package com.welsafen.mobile.login.ui.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;

public class LoginFlowComponentFragment_ViewBinding implements Unbinder {

	private LoginFlowComponentFragment target;

	/**
	 * These fields are kept only so unbind can reach the views; this binding sets no view fields
	 * on the fragment.
	 */
	private View view1;
	private View view2;
	private View view3;
	private View view4;
	private View view5;

	public LoginFlowComponentFragment_ViewBinding(final LoginFlowComponentFragment target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.existing_customer_btn, "method 'onContinueButtonClicked'");
		view1 = view;
		// The debouncing listener ignores clicks that follow too closely on an earlier one, so a
		// double tap does not start the continue action twice.
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onContinueButtonClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.privacy_policy_btn, "method 'onPrivacyPolicyBtnClicked'");
		view2 = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPrivacyPolicyBtnClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.first_button, "method 'onChangeAccountButtonClicked'");
		view3 = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onChangeAccountButtonClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.close_login, "method 'onCloseLoginClicked'");
		view4 = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCloseLoginClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.login_first_input, "method 'onEditorAction'");
		view5 = view;
		((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
				// The fragment's result is returned as whether the action was consumed. The text
				// view and key event are dropped, so the handler decides by action id alone.
				return target.onEditorAction(p1);
			}
		});
	}

	@Override
	public void unbind() {
		// The target is checked and cleared directly, and no fragment fields are nulled, because
		// this binding set none.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;

		view1.setOnClickListener(null);
		view1 = null;
		view2.setOnClickListener(null);
		view2 = null;
		view3.setOnClickListener(null);
		view3 = null;
		view4.setOnClickListener(null);
		view4 = null;

		((TextView) view5).setOnEditorActionListener(null);
		view5 = null;
	}
}
