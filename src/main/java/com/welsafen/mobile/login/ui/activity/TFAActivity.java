/*
 * Runs a verification page in a web view: it loads the server's tslv page for the given auth code
 * and finishes once the page URL reports an outcome. Auth code, base URL and username come from
 * saved state when recreated, otherwise from the launch intent, and are saved again so they
 * survive recreation. Success returns all three in the result intent; failure returns result code
 * 4.
 */
package com.welsafen.mobile.login.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import controller.ToStringHelper;
import com.welsafen.mobile.common.CommonWebViewClient;

public class TFAActivity extends BaseWebViewActivity {
    public static final String EXTRA_AUTH_CODE = "authCode";
    public static final String EXTRA_BASE_URL = "baseUrl";
    public static final String EXTRA_USERNAME = "username";
    private String authCode;
    private String baseUrl;
    private String username;

    @Override
    public void initParameters(Intent intent, Bundle bundle) {
        if (bundle != null) {
            this.authCode = bundle.getString(EXTRA_AUTH_CODE);
            this.baseUrl = bundle.getString(EXTRA_BASE_URL);
            this.username = bundle.getString("username");
        } else if (getIntent() != null) {
            this.authCode = getIntent().getStringExtra(EXTRA_AUTH_CODE);
            this.baseUrl = getIntent().getStringExtra(EXTRA_BASE_URL);
            this.username = getIntent().getStringExtra("username");
        } else {
            // With neither saved state nor an intent the activity ends at once with result code 4,
            // the same code used for a failed check.
            setResult(4);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onPageFinished(String url) {
        // Markers are matched anywhere in the URL and checked in this order, so a URL holding both
        // #SUCCESS and #FAILURE counts as success; #EXIT finishes without setting a result,
        // leaving the default canceled result.
        if (url.contains("#SUCCESS")) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_AUTH_CODE, this.authCode).putExtra(EXTRA_BASE_URL, this.baseUrl).putExtra("username", this.username));
            finish();
        } else if (url.contains("#FAILURE")) {
            setResult(4);
            finish();
        } else if (url.contains("#EXIT")) {
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString(EXTRA_AUTH_CODE, this.authCode);
        bundle.putString(EXTRA_BASE_URL, this.baseUrl);
        bundle.putString("username", this.username);
    }

    @Override
    public void startFlow() {
        // Loads the tslv page with the auth code and a mobile device type, sending the shared web
        // view headers.
        webView.loadUrl(ToStringHelper.concat(new StringBuilder().append(this.baseUrl).append("/tslv?authCode="), this.authCode, "&deviceType=MOB"), CommonWebViewClient.commonHeaders(this));
    }

    @Override
    public boolean webViewCaresAboutUrl(String url) {
        return false;
    }
}
