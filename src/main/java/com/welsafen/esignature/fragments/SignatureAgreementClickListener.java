/*
 * Routes a view click to one of three static handlers on SignatureAgreementFragment, chosen by the
 * index fixed at construction, with the stored fragment and clicked view as arguments.
 */
package com.welsafen.esignature.fragments;

import android.view.View;

// Forwards a click to the fragment handler picked by index.
public final class SignatureAgreementClickListener implements View.OnClickListener {
	public final int index;
	public final SignatureAgreementFragment target;

	public SignatureAgreementClickListener(SignatureAgreementFragment target, int index) {
		this.index = index;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch (this.index) {
			case 0:
				SignatureAgreementFragment.onPolicyButtonClick(this.target, view);
				return;
			case 1:
				SignatureAgreementFragment.onDisclosureButtonClick(this.target, view);
				return;
			// Every index other than 0 and 1 falls through to the continue handler, so an
			// out-of-range index still triggers continue.
			default:
				SignatureAgreementFragment.onContinueButtonClick(this.target, view);
				return;
		}
	}
}
