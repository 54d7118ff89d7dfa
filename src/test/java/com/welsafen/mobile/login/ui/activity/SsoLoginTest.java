package com.welsafen.mobile.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Acme signs on through its SSO page: a Custom Tab opens it, its return link finishes the login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class SsoLoginTest {

    @Test
    public void ssoPageReturnsWithCodeAndLogsIn() throws Exception {
        signOn("/sso", "code");
    }

    /** Alice signs on to acme's SSO page at ssoPath, which returns the given response type, and gets to MainActivity. */
    static void signOn(String ssoPath, String responseType) throws Exception {
        LoginSteps.startupProvider();
        StandInServer.start().store().domain("acme").ssoPath = ssoPath;
        LoginActivity login = LoginSteps.open();
        LoginSteps.enter(login, "alice");
        LoginSteps.enter(login, "acme");
        Launcher.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent tab = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://acme.welsafen.com" + ssoPath, tab.getDataString());
        LoginSteps.screen.pause().stop();

        // What the page does in the browser: its form posts alice's sign-on, the server sends her back to the app.
        HttpURLConnection post = (HttpURLConnection) new URL("https://acme.welsafen.com/sso").openConnection();
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(("response_type=" + responseType + "&username=alice&password=alice-pass").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(303, post.getResponseCode());
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(post.getHeaderField("Location")));

        // The proxy finishes in onCreate: Android takes it no further.
        DeeplinkProxyActivity proxy = Robolectric.buildActivity(DeeplinkProxyActivity.class, link).create().get();
        Intent back = shadowOf(proxy).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        LoginSteps.screen.newIntent(back).restart().resume();
        Launcher.pause(3000); // the login's answer settles on background threads
        Launcher.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("alice", ServiceLocator.getLegacyUserManager().current().getName());
    }
}
