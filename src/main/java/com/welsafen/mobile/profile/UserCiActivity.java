/*
 * Supplies the profile variant of the dashboard screen: the same credential body as the admin one,
 * but with url pointing at the profile page, the matching page type and its analytics label.
 */
package com.welsafen.mobile.profile;

import com.welsafen.mobile.common.model.LegacyUserProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UserCiActivity extends ContentIntelligenceDashboardActivity {

    @Override
    public byte[] getPostData() throws UnsupportedEncodingException {

        // Only the token is URL-encoded; the rest of the body is percent-encoded by hand, with
        // %23profile%2F encoding #profile/.
        String postData = "accessToken="
                + "oauth_token%3D"
                + URLEncoder.encode(new LegacyUserProvider(this).get().getAccessToken(""), "UTF-8")
                + "%2Coauth_version%3D2.0"
                + "&actionSource=MOBILE"
                + "&url=%2Fapp%2Fmobile.do%23profile%2F";
        return postData.getBytes();
    }

    @Override
    public String getType() {
        return "profile";
    }

    @Override
    public String getTypeForAnalytics() {
        return "myProfile";
    }
}
