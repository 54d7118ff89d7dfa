/*
 * Binds the header text and recycler view of a list dialog into a LoginListDialog and routes taps
 * on its single button to cancelButtonClicked; unbind undoes both. The button is held in view1 so
 * unbind can remove its listener after the fields are nulled.
 */
package com.welsafen.mobile.login.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;

public class LoginListDialog_ViewBinding implements Unbinder {

	private LoginListDialog target;

	private View view1;

	public LoginListDialog_ViewBinding(final LoginListDialog target, View source) {
		this.target = target;

		View view;
		target.headerTextView = Utils.findRequiredViewAsType(source, R.id.domain_list_header_text, "field 'headerTextView'", TextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.domain_list_recycler_view, "field 'recyclerView'", RecyclerView.class);
		// The button is found as a plain View because only a click listener is attached to it, not
		// a typed field.
		view = Utils.findRequiredView(source, R.id.domain_list_button, "method 'cancelButtonClicked'");
		view1 = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.cancelButtonClicked();
			}
		});
	}

	@Override
	public void unbind() {
		LoginListDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.headerTextView = null;
		target.recyclerView = null;

		view1.setOnClickListener(null);
		view1 = null;
	}
}
