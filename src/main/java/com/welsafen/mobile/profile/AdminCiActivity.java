/*
 * Supplies the admin variant of the web dashboard screen. It builds a form-encoded credential body
 * whose url field sends the server to the dashboard page. It also gives the page type matched
 * against loaded URLs and a separate analytics label.
 */
package com.welsafen.mobile.profile;

import app.text.StringUtilsKt;
import com.welsafen.mobile.common.model.LegacyUserProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AdminCiActivity extends ContentIntelligenceDashboardActivity {

    @Override
    public byte[] getPostData() throws UnsupportedEncodingException {

        // Only the access token is URL-encoded here; the oauth_token=…,oauth_version=2.0 wrapper
        // around it and the other fields are already percent-encoded by hand.
        String postData = "accessToken="
                + "oauth_token%3D"
                + URLEncoder.encode(new LegacyUserProvider(this).get().getAccessToken(StringUtilsKt.empty()), "UTF-8")
                + "%2Coauth_version%3D2.0"
                + "&actionSource=MOBILE"
                + "&url=%2Fapp%2Fmobile.do%23dashboard%2F";
        return postData.getBytes();
    }

    @Override
    public String getType() {
        return "dashboard";
    }

    @Override
    public String getTypeForAnalytics() {
        return "reports";
    }
}
