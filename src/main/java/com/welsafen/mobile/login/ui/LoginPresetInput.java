/*
 * Holds a fixed login name and domain pair. The constructor takes login first, although the fields
 * declare domain first, so callers pass (login, domain).
 */
package com.welsafen.mobile.login.ui;

public final class LoginPresetInput {
    public final String domain;
    public final String login;

    public LoginPresetInput(String login, String domain) {
        this.login = login;
        this.domain = domain;
    }

    @Override
    public String toString() {
        // A null field prints as the text null inside the quotes.
        return "LoginPresetInput{login='" + this.login + "', domain='" + this.domain + "'}";
    }
}
