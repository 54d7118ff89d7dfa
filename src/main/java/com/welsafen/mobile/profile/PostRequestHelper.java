/*
 * Builds the credential POST call and reads its redirect. doPostCall creates a form-encoded
 * request with redirects disabled, so the caller receives the 3xx response itself. proceedRedirect
 * then copies each Set-Cookie value into the web view's cookie store for the Location URL and
 * returns that URL for loading.
 */
package com.welsafen.mobile.profile;

import android.webkit.CookieManager;

import com.welsafen.mobile.helpers.EntitlementRestrictions;
import com.welsafen.session.Session;

import java.io.UnsupportedEncodingException;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.koin.java.KoinJavaComponent;

public final class PostRequestHelper {
    private final EntitlementRestrictions restrictionsProvider;

    public PostRequestHelper(
            EntitlementRestrictions restrictionsProvider) {
        this.restrictionsProvider = restrictionsProvider;
    }

    public Call doPostCall(String url, byte[] postData) throws UnsupportedEncodingException {

        Session session = KoinJavaComponent.get(Session.class);
        // A new client is built for each call; redirects are off so the first response's
        // Set-Cookie and Location headers reach the caller instead of being consumed by OkHttp
        // following them.
        OkHttpClient client = new OkHttpClient.Builder().followRedirects(false).build();
        // The session id is sent as a trace header; the body bytes are decoded back to a string
        // with the platform charset, which leaves the ASCII-only form bodies of the subclasses
        // unchanged.
        Request.Builder requestBuilder = new Request.Builder()
                .header("X-Welsafen-Application-Lifecycle-Trace", session.getSessionId())
                .url(url)
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"),
                        new String(postData)));

        String restrictToken = restrictionsProvider.getEntitlementAuthToken();
        // The entitlement header is added only when the token is non-null and nonempty.
        if (restrictToken != null && restrictToken.length() > 0)
            requestBuilder.header("X-Welsafen-Device-Entitlement-Token", restrictToken);

        return client.newCall(requestBuilder.build());
    }

    public String proceedRedirect(Response response, CookieManager cManager) {
        List<String> refreshToken = response.headers("Set-Cookie");
        String location = response.header("Location");

        for (String s : refreshToken) {
            // Cookies are keyed to the Location URL so the web view sends them when it loads that
            // page.
            cManager.setCookie(location, s);
        }

        return location;
    }
}
