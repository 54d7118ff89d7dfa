/*
 * Adds the forgot-password button to the bindings the parent class sets up for the login flow. A
 * LoginPasswordFragment therefore gets all the parent's handlers plus this one.
 */
package com.welsafen.mobile.login.ui.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.welsafen.mobile.R;

public class LoginPasswordFragment_ViewBinding extends LoginFlowComponentFragment_ViewBinding {

	private LoginPasswordFragment target;

	private View view1;

	public LoginPasswordFragment_ViewBinding(final LoginPasswordFragment target, View source) {
		// super runs first, so the parent's five bindings exist before this one is added; a
		// missing id in either class throws before the object is usable.
		super(target, source);

		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.second_button, "method 'onForgotButtonClicked'");
		view1 = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onForgotButtonClicked();
			}
		});
	}

	@Override
	public void unbind() {
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;

		view1.setOnClickListener(null);
		view1 = null;

		// The parent is unbound last, reversing construction order; a repeated unbind throws in
		// this class before reaching super.
		super.unbind();
	}
}
