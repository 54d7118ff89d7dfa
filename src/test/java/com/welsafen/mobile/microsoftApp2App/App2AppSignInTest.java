/*
 * Follows the auth activity from an external caller's request to its result. Setting it up starts
 * a login intent, which the test signs alice in through, and then resumes the auth activity. Its
 * WebView loads acme's root, then the integrations' authorize URL with alice's token header.
 * Finishing on the redirect host with a code gives RESULT_OK and the code. A later finish with an
 * error replaces that with RESULT_CANCELED and the error params.
 */
package com.welsafen.mobile.microsoftApp2App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welsafen.mobile.login.ui.activity.LoginActivity;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * An Office app asks for sign-in; the app has alice log in first, opens acme's page, then the
 * integrations' authorize page, and returns its code (or, from a failed authorize, the error) to the caller.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class App2AppSignInTest {

    /**
     * The caller's authorize query; its parts reappear in the authorize URL checked below.
     */
    private static final String PARAMS = "client_id=office&response_type=code&scope=files.read&rs=en-us";

    @Test
    public void signInReturnsTheCodeOrTheError() {
        StandInServer.start();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace()); // as Launcher.logIn
        ActivityController<MicrosoftApp2AppAuthActivity> auth = Robolectric.buildActivity(MicrosoftApp2AppAuthActivity.class,
                new Intent().putExtra("AuthorizeUrlQueryParams", PARAMS)).setup();
        Intent login = null;
        // Drains every intent the application started and keeps the last one with the login
        // action; other intents are ignored.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if ("com.welsafen.mobile.login".equals(i.getAction())) login = i;
        }
        LoginActivity signIn = Launcher.signInAsAlice(login);
        Launcher.waitFor(signIn::isFinishing);
        // Pausing and resuming brings the auth activity back in front once the login screen has
        // finished.
        auth.pause().resume();

        WebView page = Launcher.find(auth.get().getWindow().getDecorView(), WebView.class);
        Launcher.waitFor(() -> "https://acme.welsafen.com/".equals(shadowOf(page).getLastLoadedUrl()));
        WebViewClient client = shadowOf(page).getWebViewClient();
        // Finishing acme's root page is what sends the WebView on to the authorize page.
        client.onPageFinished(page, "https://acme.welsafen.com/");
        // redirect_uri is inserted after client_id, and acme's URL is appended URL-encoded as
        // domain, for example : as %3A and / as %2F.
        assertEquals("https://us-partner-integrations.welsafen.com/msoffice/authgate/redirect?client_id=office&redirect_uri=https://welsafen.com"
                + "&response_type=code&scope=files.read&rs=en-us&domain=https%3A%2F%2Facme.welsafen.com", shadowOf(page).getLastLoadedUrl());
        assertTrue(shadowOf(page).getLastAdditionalHttpHeaders().get("Authorization").startsWith("OAUTH oauth_token="));
        // A finished page on the redirect host hands its query, code=c123, back to the caller.
        client.onPageFinished(page, "https://welsafen.com/?code=c123");
        ShadowActivity result = shadowOf(auth.get());
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertEquals("code=c123", result.getResultIntent().getStringExtra("ResonponseUrlQueryParams"));

        // The same activity takes a second redirect; the result set here replaces the earlier one.
        client.onPageFinished(page, "https://welsafen.com/?error=access_denied");
        assertEquals(Activity.RESULT_CANCELED, result.getResultCode());
        // The returned params are error=invalid_request, not the page's access_denied.
        assertEquals("error=invalid_request", result.getResultIntent().getStringExtra("ResonponseUrlQueryParams"));
    }
}
