/*
 * Routes a view click to one of two static handlers on SignatureUploadFragment, chosen by the
 * index fixed at construction, passing along the stored fragment and the clicked view.
 */
package com.welsafen.esignature.add.upload;

import android.view.View;

// Forwards a click to the fragment handler picked by index.
public final class SignatureUploadClickListener implements View.OnClickListener {
	public final int index;
	public final SignatureUploadFragment target;

	public SignatureUploadClickListener(SignatureUploadFragment target, int index) {
		this.index = index;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch (this.index) {
			case 0:
				SignatureUploadFragment.onClearClicked(this.target, view);
				return;
			// Any index other than 0, negatives included, reaches the select handler rather than
			// failing.
			default:
				SignatureUploadFragment.onSelectClicked(this.target, view);
				return;
		}
	}
}
