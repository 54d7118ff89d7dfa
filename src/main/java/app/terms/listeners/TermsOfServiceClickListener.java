/*
 * Click listener that forwards a button press to the terms-of-service fragment's static agree or
 * decline handler. The index chosen at construction selects the handler, and the clicked view is
 * passed through.
 */
package app.terms.listeners;

import android.view.View;

import com.welsafen.mobile.terms.TermsOfServiceFragment;

public final class TermsOfServiceClickListener implements View.OnClickListener {
    public final TermsOfServiceFragment fragment;
    public final int index;

    /**
     * Index 0 makes this an agree listener. Every other value, including negatives, makes it a
     * decline listener.
     */
    public TermsOfServiceClickListener(TermsOfServiceFragment termsOfServiceFragment, int i) {
        this.index = i;
        this.fragment = termsOfServiceFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        TermsOfServiceFragment termsOfServiceFragment = this.fragment;
        // One listener class serves both buttons; the index picks the handler.
        switch (i) {
            case 0:
                TermsOfServiceFragment.onAgreeClick(termsOfServiceFragment, view);
                return;
            default:
                TermsOfServiceFragment.onDeclineClick(termsOfServiceFragment, view);
                return;
        }
    }
}
