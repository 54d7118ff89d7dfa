/*
 * Reads three string settings from the app's managed restrictions through RestrictionsManager: an
 * entitlement auth token, a domain and a login. Every getter goes through getStringValueForKey, so
 * all three share one lookup path, and a key that is not set comes back as null from
 * Bundle.getString.
 */
package com.welsafen.mobile.helpers;

import android.content.Context;
import android.content.RestrictionsManager;
import android.os.Bundle;

public final class EntitlementRestrictions {

    private final static String ENTITLEMENT_AUTH_TOKEN_KEY = "deviceEntitlementToken";
    private final static String LOGIN_KEY = "login";
    private final static String DOMAIN_KEY = "domain";

    private final Context context;

    public EntitlementRestrictions(final Context ctx) {
        context = ctx;
    }

    /**
     * Asks the system service for the bundle on every call instead of caching it, so each getter
     * sees the current restrictions.
     */
    private Bundle getAppRestrictions() {
        return ((RestrictionsManager) context.getSystemService(Context.RESTRICTIONS_SERVICE)).getApplicationRestrictions();
    }

    private String getStringValueForKey(final String key) {
        final Bundle bundle = getAppRestrictions();
        return bundle.getString(key);
    }

    public String getEntitlementAuthToken() {
        return getStringValueForKey(ENTITLEMENT_AUTH_TOKEN_KEY);
    }

    public String getEntitlementDomain() {
        return getStringValueForKey(DOMAIN_KEY);
    }

    public String getEntitlementLogin() {
        return getStringValueForKey(LOGIN_KEY);
    }

}
