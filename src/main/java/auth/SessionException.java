/*
 * An IOException that carries a disabled reason, an admin flag and, optionally, an access token
 * and base URL. initial builds one with null token and URL. addAccessTokenBaseUrl then makes a new
 * exception with the same reason and flag plus the token string and URL text, and leaves the
 * original unchanged.
 */
package auth;

import com.welsafen.mobile.api.model.AccessToken;
import com.welsafen.mobile.common.WorkgroupDisabledUtils;

import java.io.IOException;
import java.net.URL;

public final class SessionException extends IOException {
    public final WorkgroupDisabledUtils.DisabledReason reason;
    public final boolean isAdmin;

    public final String accessToken;
    public final String baseUrl;

    public SessionException(WorkgroupDisabledUtils.DisabledReason reason,
                            boolean isAdmin,
                            String accessToken,
                            String baseUrl) {
        this.reason = reason;
        this.isAdmin = isAdmin;
        this.accessToken = accessToken;
        this.baseUrl = baseUrl;
    }

    public static SessionException addAccessTokenBaseUrl(SessionException e, AccessToken accessToken, URL baseUrl) {
        // Both accessToken and baseUrl are dereferenced, so a null for either throws
        // NullPointerException.
        return new SessionException(e.reason, e.isAdmin, accessToken.getAccessToken(), baseUrl.toString());
    }

    public static SessionException initial(WorkgroupDisabledUtils.DisabledReason reason, boolean isAdmin) {
        return new SessionException(reason, isAdmin, null, null);
    }
}
