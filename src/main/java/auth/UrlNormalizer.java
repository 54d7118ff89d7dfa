package auth;

import android.content.Context;

import app.terms.model.UserPrefsFacade;
import app.tokens.SessionTokenProvider;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.user.User2;

import okhttp3.HttpUrl;

/**
 * Written for the start path: no declaration of this class was in the sources (its callers import
 * it from several packages). Login state comes from the stored access token, as in
 * SessionTokenProvider; a domain is normalized the way AppUtils builds a server URL.
 */
public final class UrlNormalizer {

    private UrlNormalizer() {
    }

    public static boolean isLoggedIn(Context context) {
        return new SessionTokenProvider(context).isUserLoggedIn();
    }

    public static boolean isLoggedIn(User2 user) {
        return new UserPrefsFacade(user).isLoggedIn();
    }

    /**
     * "acme" gives "https://acme.welsafen.com", a dotted domain gives "https://" + domain; null
     * when the domain is empty or makes no valid URL.
     */
    public static String normalizeUrl(String domain) {
        final String url = AppUtils.getDomainAuthority(domain == null ? "" : domain.trim());
        if (url.isEmpty() || HttpUrl.parse(url) == null) {
            return null;
        }
        return url;
    }
}
