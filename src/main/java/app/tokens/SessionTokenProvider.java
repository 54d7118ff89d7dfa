/*
 * Reads the current user's access token through a LegacyUserProvider, built fresh from the stored
 * context on every call, passing StringUtilsKt.empty() to getAccessToken.
 */
package app.tokens;

import android.content.Context;
import android.text.TextUtils;

import app.text.StringUtilsKt;
import com.welsafen.mobile.common.model.LegacyUserProvider;

public final class SessionTokenProvider {
    private final Context context;

    public SessionTokenProvider(Context context) {
        this.context = context;
    }

    public boolean isUserLoggedIn() {
        LegacyUserProvider legacyUserProvider = new LegacyUserProvider(context);
        // The user counts as logged in exactly when the returned token is neither null nor empty,
        // as judged by TextUtils.isEmpty.
        return !TextUtils.isEmpty(legacyUserProvider.get().getAccessToken(StringUtilsKt.empty()));
    }

    public String provide() {
        LegacyUserProvider legacyUserProvider = new LegacyUserProvider(context);
        return legacyUserProvider.get().getAccessToken(StringUtilsKt.empty());
    }
}
