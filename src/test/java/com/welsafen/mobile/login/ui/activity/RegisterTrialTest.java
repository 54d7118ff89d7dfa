/*
 * Drives the trial sign-up round trip. The welcome page's button starts RegistrationActivity, the
 * test plays the sign-up page's jump to its confirmation URL through the WebView client, and the
 * registration's result is handed back to LoginActivity. The intent captured from the first click
 * serves twice: to build the registration screen and as the request when its result is delivered.
 */
package com.welsafen.mobile.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.fragment.DomainLoginFragment;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** "Create trial account" opens the sign-up page; its confirmation fills the login form with the new account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class RegisterTrialTest {

    @Test
    public void signUpConfirmationFillsTheLoginForm() {
        LoginActivity login = LoginSteps.open();
        // Moves the pager to page 0, where the create-trial button sits, and idles so the change
        // settles before the click.
        Launcher.find(login.getWindow().getDecorView(), ViewPager.class).setCurrentItem(0);
        Launcher.idle();
        login.findViewById(R.id.welcome_create_trial).performClick();
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(RegistrationActivity.class.getName(), started.getComponent().getClassName());

        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class, started).setup().get();
        WebView page = Launcher.find(registration.getWindow().getDecorView(), WebView.class);
        // Only the path is compared, so the host and query of the loaded URL may differ.
        assertEquals("/wsgi/route_to_dc", Uri.parse(shadowOf(page).getLastLoadedUrl()).getPath());
        // What the sign-up page does once the trial is made: it goes to its confirmation with the new domain and user.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "https://www.trial-signup.example/m/register_conf?dn=globex&un=carol"));
        ShadowActivity result = shadowOf(registration);
        assertTrue(registration.isFinishing());
        assertEquals(Activity.RESULT_OK, result.getResultCode());

        // Delivers the registration's result to the login screen as Android would on return, with
        // the original intent as the request.
        shadowOf(login).receiveResult(started, result.getResultCode(), result.getResultIntent());
        Launcher.idle();
        // The result puts the domain step in front, shows the new domain globex, and leaves the
        // pager on page 1, one past the welcome page.
        assertTrue(LoginSteps.step(login) instanceof DomainLoginFragment);
        assertTrue(Launcher.visibleTexts(LoginSteps.step(login).requireView()).contains("globex"));
        assertEquals(1, Launcher.find(login.getWindow().getDecorView(), ViewPager.class).getCurrentItem());
    }
}
