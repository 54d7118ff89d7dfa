/*
 * Routes a view click to the stored FormFieldBarView's next or previous handler, chosen by the
 * index fixed at construction.
 */
package com.welsafen.esignature.view.formfield;

import android.view.View;

// Forwards a click to the view handler picked by index.
public final class FormFieldBarClickListener implements View.OnClickListener {
	public final int index;
	public final FormFieldBarView target;

	public FormFieldBarClickListener(FormFieldBarView target, int index) {
		this.index = index;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch (this.index) {
			case 0:
				this.target.onNextClicked(view);
				return;
			// Every index other than 0 moves to the previous field.
			default:
				this.target.onPreviousClicked(view);
				return;
		}
	}
}
