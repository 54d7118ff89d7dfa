package com.welsafen.mobile.utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.terms.model.UserPrefsFacade;

public final class UserDomainPrefs {
    public static final String FILESTORE_PREFIX = "CFS_";
    public static final String UATE_CACHED_PATH = "UTAE_CACHED_PATH";

    public static SharedPreferences getUserDomainPrefs(Context context, String username, String domain) {
        // Each username and domain pair gets its own private file.
        // Slashes in the domain become '#' so the name stays a plain file name.
        return context.getSharedPreferences("user_domain_" + username + "_" + Sanitizer.neutralize(domain), Context.MODE_PRIVATE);
    }

    public static SharedPreferences getUserFilestorePrefs(Context context) {
        UserPrefsFacade prefs = new com.welsafen.mobile.common.model.LegacyUserProvider(context).get();
        // Picks the file for the username and domain held in the user prefs.
        return getUserDomainPrefs(context, prefs.getUsername(null), prefs.getDomain(null));
    }
}
