/*
 * Adds the device entitlement token to each outgoing OkHttp request. When the restrictions
 * provider supplies a token, the request is rebuilt with the token as a header and tagged with the
 * current legacy user; otherwise the original request goes out unchanged.
 */
package com.welsafen.mobile.api.retrofit;

import java.io.IOException;

import com.welsafen.mobile.helpers.EntitlementRestrictions;
import com.welsafen.mobile.koin.ServiceLocator;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Add device entitlement token to requests as HTTP headers
 */
public final class DeviceEntitlementInterceptor implements Interceptor {

    private EntitlementRestrictions restrictionsProvider;

    public DeviceEntitlementInterceptor(EntitlementRestrictions restrictionsProvider) {
        this.restrictionsProvider = restrictionsProvider;
    }

    public Request addDeviceEntitlementToken(Request request) {
        Request freshRequest = request;
        String entitlementToken = restrictionsProvider.getEntitlementAuthToken();
        // Null and empty tokens are treated alike, so an empty header value is never sent.
        if (entitlementToken != null && !entitlementToken.isEmpty()) {
            freshRequest = request.newBuilder()
                    .addHeader("X-Welsafen-Device-Entitlement-Token", entitlementToken)
                    .tag(ServiceLocator.getLegacyUserManager().current())
                    .build();
        }
        return freshRequest;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(addDeviceEntitlementToken(chain.request()));
    }
}
