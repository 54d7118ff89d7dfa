/*
 * WebViewClient base that reloads same-origin navigations with a fixed set of request headers.
 * Both shouldOverrideUrlLoading overloads test the target against the CFS service URL's origin. On
 * a match they call loadUrl with commonHeaders and return true to take over the load; otherwise
 * they return false, so the WebView loads the URL itself without these headers. commonHeaders
 * reads the Koin session, the CFS access token and an optional entitlement token on every call.
 */
package com.welsafen.mobile.common;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welsafen.mobile.helpers.EntitlementRestrictions;
import com.welsafen.mobile.providers.DeviceIdProvider;
import com.welsafen.mobile.utils.AppUtils;
import app.cfs.CfsUrls;
import org.koin.java.KoinJavaComponent;
import com.welsafen.session.Session;

public abstract class CommonWebViewClient extends WebViewClient {

    /**
     * Headers required in API request for WebClient
     */
    public static ArrayMap<String, String> commonHeaders(Context context) {
        Session session = KoinJavaComponent.get(Session.class);

        // The map is rebuilt on every call, so a refreshed access token or session id is picked up
        // on the next navigation.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("Welsafen-Client-Name", "Android LC");
        map.put("X-Welsafen-Action-Source", "MOBILE");
        map.put("Welsafen-Client-Id", DeviceIdProvider.provide());
        map.put("User-Agent", AppUtils.getUserAgent());
        map.put("X-Welsafen-Extended-Response", Boolean.TRUE.toString());
        // The resulting header value has the form "OAUTH oauth_token=<token>,oauth_version=2.0",
        // with the token taken from the second element of the CFS pair.
        String authHeaderValue = "OAUTH oauth_token=" + CfsUrls.getCfsUrlAndAccessToken().second
                + ",oauth_version=2.0";
        map.put("Authorization", authHeaderValue);
        map.put("X-Welsafen-Application-Lifecycle-Trace", session.getSessionId());
        String entitlementToken = new EntitlementRestrictions(context).getEntitlementAuthToken();
        // The entitlement header is sent only when the token is non-null and non-empty; otherwise
        // it is omitted.
        if (entitlementToken != null && !entitlementToken.isEmpty()) {
            map.put("X-Welsafen-Device-Entitlement-Token", entitlementToken);
        }
        return map;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning false hands the load back to the WebView, which then requests the URL without
        // the common headers.
        if (!isSameOrigin(view, request.getUrl())) {
            return false;
        }
        String url = request.getUrl().toString();
        view.loadUrl(url, commonHeaders(view.getContext()));
        return true;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A null URL counts as cross-origin and is left to the WebView.
        if (url == null || !isSameOrigin(view, Uri.parse(url))) {
            return false;
        }
        view.loadUrl(url, commonHeaders(view.getContext()));
        return true;
    }

    /**
     * Headers are only attached when navigating within the origin of the CFS service URL.
     */
    private static boolean isSameOrigin(WebView view, Uri target) {
        // While the WebView has no current URL, every target is treated as cross-origin.
        String current = view.getUrl();
        if (current == null || target == null) {
            return false;
        }
        Uri origin = Uri.parse(String.valueOf(CfsUrls.getCfsUrlAndAccessToken().first));
        String host = origin.getHost();
        return host != null
                && host.equalsIgnoreCase(target.getHost())
                && TextUtils.equals(origin.getScheme(), target.getScheme())
                && origin.getPort() == target.getPort();
    }
}
