/*
 * Routes a form element update to a static handler on one of three owner types, chosen by the
 * index fixed at construction. The stored target is cast to the matching owner type only when an
 * update arrives.
 */
package com.welsafen.esignature.fragments.pdf;

import com.welsafen.mobile.preview.edit.EditPdfActivity;
import com.welsafen.mobile.preview.logging.EditTracker;
import com.pspdfkit.forms.FormElement;

import listeners.AnnotationTools;

// Forwards a form element update to the owner picked by index.
public final class SignPdfFormListener implements AnnotationTools.FormElementListener {
	public final int index;
	/**
	 * Held as Object because its real type depends on the index. A target that does not match the
	 * index's owner type throws ClassCastException on the first update, not at construction.
	 */
	public final Object target;

	public SignPdfFormListener(Object target, int index) {
		this.index = index;
		this.target = target;
	}

	@Override
	public final void onFormElementUpdated(FormElement formElement) {
		switch (this.index) {
			case 0:
				SignatureSignPdfFragment.onFormElementUpdated((SignatureSignPdfFragment) this.target, formElement);
				return;
			case 1:
				EditPdfActivity.onFormElementUpdated((EditPdfActivity) this.target, formElement);
				return;
			// Any index besides 0 and 1 treats the target as an EditTracker.
			default:
				EditTracker.onFormElementUpdated((EditTracker) this.target, formElement);
				return;
		}
	}
}
