/*
 * Checks that OAuthResultParser reads the SSO return from the URI its activity was started with. A
 * success path with authentication_code gives an auth code, and one with code gives an access
 * token. The error path gives a failure carrying its error. A success path with neither parameter
 * gives null.
 */
package com.welsafen.mobile.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import auth2.LoginResult;

/** The login screen reads the browser's SSO return: an auth code, a token or an error. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SsoReturnTest {

    private static Intent view(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    private static LoginResult parse(String uri) {
        Activity activity = Robolectric.buildActivity(Activity.class, view(uri)).get();
        // The parser gets the activity, whose intent holds the URI, together with its resources.
        return new OAuthResultParser(activity, activity.getResources()).parseResult();
    }

    @Test
    public void codeTokenAndErrorReturns() {
        LoginResult.AuthSuccess code = (LoginResult.AuthSuccess) parse("https://acme.welsafen.com/oauth/success?authentication_code=c1&username=alice");
        assertEquals("c1", code.authenticationCode.getAuthCode());
        // The base URL kept is scheme and host only; the /oauth/success path and the query are
        // dropped.
        assertEquals("https://acme.welsafen.com", code.baseUrl.toString());

        LoginResult.AuthSuccess token = (LoginResult.AuthSuccess) parse("https://acme.welsafen.com/oauth/success?code=t1&user=alice@acme.example");
        assertEquals("t1", token.accessToken.getAccessToken());
        assertEquals("alice", token.user);

        assertEquals("denied", ((LoginResult.AuthFailure) parse("https://acme.welsafen.com/oauth/error?error=denied")).error);
        // A success path without a code of either name yields no result at all.
        assertNull(parse("https://acme.welsafen.com/oauth/success?username=alice"));
    }
}
