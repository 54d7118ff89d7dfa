/*
 * Plays a two-factor login for bob. His code is set in the store, and the password step then
 * starts TFAActivity. Its WebView loads the /tslv page, and the test posts the page's form by hand
 * to get the redirect target. The target is fed to the WebView client as a finished page, and
 * TFAActivity's result is delivered back to LoginActivity, which must then start MainActivity with
 * bob as the current user.
 */
package com.welsafen.mobile.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Bob's login needs his second factor: the two-factor page takes his code, and the login finishes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class TwoFactorTest {

    @Test
    public void twoFactorPageFinishesTheLogin() throws Exception {
        // The server accepts only this code for bob, and the same value is posted below.
        StandInServer.start().store().domain("acme").users.get("bob").tfaCode = "654321";
        LoginActivity login = LoginSteps.toPassword("bob", "acme");
        LoginSteps.enter(login, "bob-pass");
        // A one-element array, because the lambda cannot assign a local; it keeps the intent taken
        // inside the wait.
        Intent[] started = new Intent[1];
        Launcher.waitFor(() -> (started[0] = shadowOf(login).getNextStartedActivity()) != null);
        TFAActivity tfa = Robolectric.buildActivity(TFAActivity.class, started[0]).setup().get();
        WebView page = Launcher.find(tfa.getWindow().getDecorView(), WebView.class);
        Uri loaded = Uri.parse(shadowOf(page).getLastLoadedUrl());
        // Only the path is checked; the query carries the authCode that the post needs.
        assertEquals("/tslv", loaded.getPath());

        // What the page does in a browser: its form posts bob's code, the server answers where to go.
        HttpURLConnection post = (HttpURLConnection) new URL("https://acme.welsafen.com/tslv").openConnection();
        // Redirects are not followed, so the 303 and its Location header stay readable.
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            // The form echoes the authCode from the loaded URL together with bob's code.
            out.write(("authCode=" + loaded.getQueryParameter("authCode") + "&code=654321").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(303, post.getResponseCode());
        // Location is a path, so the domain's origin is prefixed to give the full URL the WebView
        // would finish on.
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://acme.welsafen.com" + post.getHeaderField("Location"));

        ShadowActivity shadow = shadowOf(tfa);
        // Hands TFAActivity's result to the login screen, as Android would on return, with the
        // original intent as the request.
        shadowOf(login).receiveResult(started[0], shadow.getResultCode(), shadow.getResultIntent());
        Launcher.pause(3000); // as Launcher's steps: the login's answer settles on background threads
        Launcher.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("bob", ServiceLocator.getLegacyUserManager().current().getName());
    }
}
