/*
 * Trampoline activity that takes an incoming deeplink, redirects the same intent to LoginActivity
 * with task flags chosen from the parsed OAuth result, launches it and finishes itself.
 */
package com.welsafen.mobile.login.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.welsafen.mobile.login.ui.OAuthResultParser;

import auth2.LoginResult;

public class DeeplinkProxyActivity extends Activity {
    private Intent clearTopForSSOResult(Intent intent, OAuthResultParser oAuthResultParser) {
        intent.setClass(this, LoginActivity.class);
        LoginResult parseResult = oAuthResultParser.parseResult();
        // An AuthSuccess with an access token starts a fresh task; any other non-null result
        // reuses an existing LoginActivity by clearing what sits above it, and a null result also
        // starts a fresh task.
        if (isFromThirdParty(parseResult)) {
            return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        if (parseResult != null) {
            return intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    private boolean isFromThirdParty(LoginResult loginResult) {
        return (loginResult instanceof LoginResult.AuthSuccess) && ((LoginResult.AuthSuccess) loginResult).accessToken != null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The incoming intent object is reused, so its data and extras reach LoginActivity;
        // finishing keeps this activity off the back stack.
        startActivity(clearTopForSSOResult(getIntent(), new OAuthResultParser(this, getResources())));
        finish();
    }
}
