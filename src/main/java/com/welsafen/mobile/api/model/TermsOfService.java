/*
 * Mutable holder for a terms-of-service flag, a hash string and the text content. It is filled
 * either through the setters after the no-arg constructor or all at once through the
 * three-argument one.
 */
package com.welsafen.mobile.api.model;

public class TermsOfService {

    /**
     * Starts false, so an instance built with the no-arg constructor reports not enabled until
     * setEnabled(true) is called.
     */
    boolean enabled = false;
    String termsOfServiceHash;
    String textContent;

    public TermsOfService() {
    }

    public String getTermsOfServiceHash() {
        return termsOfServiceHash;
    }

    public String getTextContent() {
        return textContent;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTermsOfServiceHash(String termsOfServiceHash) {
        this.termsOfServiceHash = termsOfServiceHash;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public TermsOfService(boolean enabled, String termsOfServiceHash, String textContent) {
        this.enabled = enabled;
        this.termsOfServiceHash = termsOfServiceHash;
        this.textContent = textContent;
    }
}
