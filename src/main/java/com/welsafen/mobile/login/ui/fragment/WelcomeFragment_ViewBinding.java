/*
 * Routes taps on the welcome screen's log-in and create-trial buttons to login and createTrial on
 * a WelcomeFragment. No fields are set on the fragment, and unbind only detaches the two
 * listeners.
 */
package com.welsafen.mobile.login.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;

public class WelcomeFragment_ViewBinding implements Unbinder {

	private WelcomeFragment target;

	private View view1;
	private View view2;

	public WelcomeFragment_ViewBinding(final WelcomeFragment target, View source) {
		this.target = target;

		View view;
		// Both lookups throw if the layout lacks the id, so the welcome layout must contain both
		// buttons.
		view = Utils.findRequiredView(source, R.id.welcome_log_in, "method 'login'");
		view1 = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.login();
			}
		});
		view = Utils.findRequiredView(source, R.id.welcome_create_trial, "method 'createTrial'");
		view2 = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.createTrial();
			}
		});
	}

	@Override
	public void unbind() {
		// A repeated unbind throws here instead of calling setOnClickListener on the already
		// nulled views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;

		view1.setOnClickListener(null);
		view1 = null;
		view2.setOnClickListener(null);
		view2 = null;
	}
}
