package auth2;

import com.welsafen.mobile.api.model.AccessToken;
import com.welsafen.mobile.api.model.AuthCode;

import java.net.URL;

/**
 * Represents the result of logging in.
 */

public class LoginResult {

    /**
     * Represents failure, with an error description.
     */
    public static final class AuthFailure extends LoginResult {
        public final String error;

        public AuthFailure(String error) {
            this.error = error;
        }
    }

    /**
     * Represents success, holding either an authentication code or an access token.
     */
    public static final class AuthSuccess extends LoginResult {
        public final AuthCode authenticationCode;
        public final AccessToken accessToken;
        public final String user;
        public final URL baseUrl;

        public AuthSuccess(AuthCode authenticationCodeResponse,
                           AccessToken accessTokenResponse,
                           String user,
                           URL baseUrl) {
            this.authenticationCode = authenticationCodeResponse;
            this.accessToken = accessTokenResponse;
            this.user = user;
            this.baseUrl = baseUrl;
        }
    }

    /**
     * Creates an {@link AuthFailure} object.
     *
     * @param error error description.
     * @return {@link AuthFailure} object
     */
    public static AuthFailure failure(String error) {
        return new AuthFailure(error);
    }

    /**
     * Creates an {@link AuthSuccess} object that contains {@link AuthCode }.
     *
     * @param code authentication code of logged in user.
     * @param user logged in user.
     * @param url  base url.
     * @return {@link AuthSuccess} object
     */
    public static AuthSuccess success(AuthCode code, String user, URL url) {
        // Calling success(null, user, url) does not compile, because both overloads match a bare
        // null.
        return new AuthSuccess(code, null, user, url);
    }

    /**
     * Creates an {@link AuthSuccess} object that contains {@link AccessToken }.
     *
     * @param tokenResponse access token of logged in user.
     * @param user          logged in user.
     * @param url           base url.
     * @return {@link AuthSuccess} object
     */
    public static AuthSuccess success(AccessToken tokenResponse, String user, URL url) {
        return new AuthSuccess(null, tokenResponse, user, url);
    }
}
