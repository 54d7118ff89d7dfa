/*
 * Binds the registration screen's web view and its no-connectivity view into a
 * RegistrationFragment, makes a tap on that error view call reloadUrl, and clears all of it on
 * unbind.
 */
package com.welsafen.mobile.login.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;

public class RegistrationFragment_ViewBinding implements Unbinder {

	private RegistrationFragment target;

	private View view1;

	public RegistrationFragment_ViewBinding(final RegistrationFragment target, View source) {
		this.target = target;

		View view;
		target.webView = Utils.findRequiredViewAsType(source, R.id.registration_webview, "field 'webView'", WebView.class);
		// One lookup serves both the errorView field and the click handler, so the same view
		// instance is stored in the fragment and in view1.
		view = Utils.findRequiredView(source, R.id.no_network_connectivity, "field 'errorView' and method 'reloadUrl'");
		target.errorView = view;
		view1 = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.reloadUrl();
			}
		});
	}

	@Override
	public void unbind() {
		RegistrationFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.webView = null;
		target.errorView = null;

		// The listener is removed through view1 because target.errorView has just been set to
		// null.
		view1.setOnClickListener(null);
		view1 = null;
	}
}
