/*
 * Builds the connection details a user's server calls need: it percent-encodes path segments, and
 * reads the access token and domain from per-user preferences through the legacy user and prefs
 * managers in ServiceLocator. The id-based lookups return an empty string when no user matches,
 * and the pair variants fall back to the current user. getCfsUrl reduces the domain to a bare
 * host, while the pair variants return the full domain authority string.
 */
package app.cfs;

import android.net.Uri;
import android.util.Pair;

import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.prefs.UserPrefs;
import com.welsafen.user.User2;

import app.text.StringUtilsKt;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class CfsUrls {
    public static String encodePath(String path) {
        // Splitting on "/" and skipping empty parts collapses leading, trailing and doubled
        // slashes, so "/a b//c/" becomes "/a+b/c", because URLEncoder turns a space into "+". An
        // empty path gives an empty result.
        String[] parts = path.split("/");
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (!parts[i].isEmpty()) {
                try {
                    result.append("/").append(URLEncoder.encode(parts[i], "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    // Every Java platform must support UTF-8, so this branch only exists to
                    // satisfy the checked exception.
                    throw new RuntimeException("This should never happen.");
                }
            }
        }
        return result.toString();
    }

    public static String getCfsAccessToken(long userId, String domain) {
        User2 userCache = ServiceLocator.getLegacyUserManager().getById(userId, domain);
        if (userCache == null) {
            return StringUtilsKt.empty();
        }
        return ServiceLocator.getLegacyUserPrefsManager().get(userCache, UserPrefs.AccessToken.INSTANCE);
    }

    public static String getCfsUrl(Long userId, String domain) {
        User2 userCache = ServiceLocator.getLegacyUserManager().getById(userId, domain);
        if (userCache == null) {
            return StringUtilsKt.empty();
        }
        String domainUrl = ServiceLocator.getLegacyUserPrefsManager().get(userCache, UserPrefs.Domain.INSTANCE);
        // Only the host part of the authority is returned, with any scheme or port dropped by Uri.
        return Uri.parse(AppUtils.getDomainAuthority(domainUrl)).getHost();
    }

    public static Pair<String, String> getCfsUrlAndAccessToken() {
        return getCfsUrlAndAccessToken(ServiceLocator.getLegacyUserManager().current());
    }

    public static Pair<String, String> getCfsUrlAndAccessToken(User2 user) {
        if (user == null) {
            return Pair.create(StringUtilsKt.empty(), StringUtilsKt.empty());
        }
        String token = ServiceLocator.getLegacyUserPrefsManager().get(user, UserPrefs.AccessToken.INSTANCE);
        // The first element is the domain authority and the second is the token, which is the
        // opposite order from the one the two values are read in.
        return new Pair<>(AppUtils.getDomainAuthority(ServiceLocator.getLegacyUserPrefsManager().get(user, UserPrefs.Domain.INSTANCE)), token);
    }
}
