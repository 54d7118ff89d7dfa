/*
 * Sets the completion hint of a user-search field when email whitelisting is enabled, choosing
 * wording for standard or power users.
 */
package com.welsafen.mobile.utils;

import android.content.Context;
import android.widget.AutoCompleteTextView;

import com.welsafen.mobile.R;

import app.prefs.AppSettings;
import app.terms.model.UserPrefsFacade;

public final class SearchHintHelper {
    public static void setHintIfNeeded(AutoCompleteTextView searchView, UserPrefsFacade prefsManager, AppSettings appSettings, Context context) {
        if (appSettings.getUserSearchEmailWhitelistingEnabled()) {
            // The standard hint wins when getUserType("std") returns "std". Otherwise the power
            // hint is used when getUserType("power") returns "power". In any other case, or when
            // whitelisting is off, the existing hint is left unchanged.
            if (prefsManager.getUserType("std").equals("std")) {
                searchView.setCompletionHint(context.getString(R.string.search_user_hint_for_standard_user));
            } else if (prefsManager.getUserType("power").equals("power")) {
                searchView.setCompletionHint(context.getString(R.string.search_user_hint_for_power_user));
            }
        }
    }
}
