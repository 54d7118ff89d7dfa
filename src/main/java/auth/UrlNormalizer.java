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
     * "acme" gives "https://acme.welsafen.com", a dotted domain gives "https://" + domain, a URL
     * (DomainInfo.getUrl, which the forgot-password dialog shows) stays; null when the domain is
     * empty or makes no valid URL.
     */
    public static String normalizeUrl(String domain) {
        final String trimmed = domain == null ? "" : domain.trim();
        final String url = trimmed.matches("(?i)https?://.*") ? trimmed : AppUtils.getDomainAuthority(trimmed);
        if (url.isEmpty() || HttpUrl.parse(url) == null) {
            return null;
        }
        return url;
    }
}
