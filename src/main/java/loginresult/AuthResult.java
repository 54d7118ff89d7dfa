package loginresult;

import com.welsafen.mobile.api.model.AccessToken;

import java.net.URL;

/**
 * Written for the login part: no declaration was in the sources. The outcome of authentication
 * (LoginRepository, LoginStreams): the domain's base URL and the OAuth token it gave.
 */
public class AuthResult {
    public final URL baseURL;
    public final AccessToken accessToken;

    public AuthResult(URL baseURL, AccessToken accessToken) {
        this.baseURL = baseURL;
        this.accessToken = accessToken;
    }
}
