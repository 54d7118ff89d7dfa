/*
 * Checks that the main screen ends an expired session when the app returns. It sets a zero-minute
 * timeout with remember-me off, waits for these settings to arrive, and sends MainActivity away
 * and back through LoginSteps. It then checks the ending three ways: MainActivity finishes, no
 * current user remains, and the timeout toast appears. Finally it looks for LoginActivity among
 * the started intents.
 */
package com.welsafen.mobile.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welsafen.mobile.R;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Back after longer than the workgroup's session timeout (remember-me not allowed), the main screen ends the session. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class SessionTimeoutTest {

    @Test
    public void sessionTimesOutWhenTheAppComesBack() {
        LoginSteps.startupProvider();
        Store.Domain acme = StandInServer.start().store().domain("acme");
        acme.rememberMeDisabled = true;
        // Zero minutes makes any time away exceed the timeout.
        acme.sessionTimeoutMinutes = 0;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).create().start().postCreate(null).resume();
        // The workgroup info, with its session timeout, arrives.
        Launcher.waitFor(() -> UserSettings.get().getServerRequireSessionTimeout() == 0 && !UserSettings.get().getCanRememberMe());
        // With a zero-minute timeout, the session has expired by the time main resumes from this
        // round trip.
        LoginSteps.awayAndBack(main, 1000);
        assertTrue(main.get().isFinishing());
        // No current user in the legacy user manager means the session data was dropped, not just
        // the screen closed.
        assertNull(ServiceLocator.getLegacyUserManager().current());
        assertEquals(main.get().getString(R.string.timeout_msg), ShadowToast.getTextOfLatestToast());
        Intent next;
        // Skips started intents until one names LoginActivity; running out gives null, which fails
        // the assertion below.
        do {
            next = shadowOf(main.get()).getNextStartedActivity();
        } while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName()));
        assertNotNull("the login screen opens", next);
    }
}
