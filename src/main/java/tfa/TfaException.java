package tfa;

import com.welsafen.mobile.api.model.AuthCode;

import java.net.URL;

/**
 * Written for the login part: no declaration was in the sources. The token call answered
 * TFA_REQUIRED (LoginRepository); TfaErrorHandler opens the TFA page for this domain and auth code.
 */
public class TfaException extends RuntimeException {
    public final URL baseUrl;
    public final AuthCode oAuthCode;

    public TfaException(URL baseUrl, AuthCode oAuthCode) {
        super("TFA_REQUIRED");
        this.baseUrl = baseUrl;
        this.oAuthCode = oAuthCode;
    }
}
