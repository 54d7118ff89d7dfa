package com.welsafen.mobile.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.RegistrationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Job 7: the trial sign-up page's confirmation hands the new domain and user to the login form. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    @Test
    public void theConfirmationReturnsDomainAndUser() {
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.registration_webview);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.trial-signup.example/register_conf?dn=newco&un=carol");

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("newco", LoginBundleWrapper.unwrapDomain(shadow.getResultIntent()));
        assertEquals("carol", LoginBundleWrapper.unwrapUsername(shadow.getResultIntent()));
    }
}
