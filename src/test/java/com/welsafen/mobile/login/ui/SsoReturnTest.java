package com.welsafen.mobile.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.welsafen.mobile.login.ui.activity.DeeplinkProxyActivity;
import com.welsafen.mobile.login.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import auth2.LoginResult;

/** Job 4: the browser's SSO return reaches the login screen, which reads a code, a token or an error. */
@RunWith(RobolectricTestRunner.class)
public class SsoReturnTest {

    private static Intent view(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    private static LoginResult parse(String uri) {
        Activity activity = Robolectric.buildActivity(Activity.class, view(uri)).get();
        return new OAuthResultParser(activity, activity.getResources()).parseResult();
    }

    @Test
    public void theProxyHandsTheReturnToTheLoginScreen() {
        String uri = "https://acme.welsafen.com/oauth/success?code=c1&username=alice";
        DeeplinkProxyActivity proxy = Robolectric.buildActivity(DeeplinkProxyActivity.class, view(uri)).create().get();
        Intent started = shadowOf(proxy).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(uri, started.getDataString());
    }

    @Test
    public void codeTokenAndErrorReturns() {
        LoginResult.AuthSuccess code = (LoginResult.AuthSuccess) parse("https://acme.welsafen.com/oauth/success?authentication_code=c1&username=alice");
        assertEquals("c1", code.authenticationCode.getAuthCode());
        assertEquals("https://acme.welsafen.com", code.baseUrl.toString());

        LoginResult.AuthSuccess token = (LoginResult.AuthSuccess) parse("https://acme.welsafen.com/oauth/success?code=t1&user=alice@acme.example");
        assertEquals("t1", token.accessToken.getAccessToken());
        assertEquals("alice", token.user);

        assertEquals("denied", ((LoginResult.AuthFailure) parse("https://acme.welsafen.com/oauth/error?error=denied")).error);
        assertNull(parse("https://acme.welsafen.com/oauth/success?username=alice"));
    }
}
