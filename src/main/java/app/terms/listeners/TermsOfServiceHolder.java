/*
 * Immutable wrapper around a single TermsOfService value, which is set once in the constructor and
 * exposed through a getter.
 */
package app.terms.listeners;

import com.welsafen.mobile.api.model.TermsOfService;

public final class TermsOfServiceHolder {
    private final TermsOfService termsOfService;

    public TermsOfServiceHolder(TermsOfService termsOfService) {
        this.termsOfService = termsOfService;

    }

    public TermsOfService getTermsOfService(){
        return this.termsOfService;
    }
}
