/*
 * Rx Action1 callback that routes a terms-of-service result to the presenter's static handlers.
 * One class covers both the success and the error path, and the index chosen at construction
 * selects which one.
 */
package app.terms.listeners;

import com.welsafen.mobile.terms.TermsOfServicePresenter;

import rx.functions.Action1;

public final class TermsOfServiceCallback implements Action1 {
    public final int index;
    public final TermsOfServicePresenter terms;

    /**
     * The index is fixed at construction; 0 selects success, and any other value selects error.
     */
    public TermsOfServiceCallback(TermsOfServicePresenter termsOfServicePresenter, int i) {
        this.index = i;
        this.terms = termsOfServicePresenter;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        int i = this.index;
        TermsOfServicePresenter termsOfServicePresenter = this.terms;
        // Index 0 handles the success result, any other index the error.
        switch (i) {
            case 0:
                // The cast to Void means an index-0 instance must only receive null or a Void. Any
                // other object throws ClassCastException here.
                TermsOfServicePresenter.handleSuccess(termsOfServicePresenter, (Void) obj);
                return;
            default:
                // Every non-zero index casts the argument to Throwable, so such an instance must
                // be subscribed where errors are emitted.
                TermsOfServicePresenter.handleError(termsOfServicePresenter, (Throwable) obj);
                return;
        }
    }
}
