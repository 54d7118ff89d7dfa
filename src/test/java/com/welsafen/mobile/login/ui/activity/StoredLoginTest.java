/*
 * Checks that a second launch of LoginActivity, after alice has logged in once, forwards straight
 * to MainActivity without asking for credentials.
 */
package com.welsafen.mobile.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** With a login stored by an earlier start, the launcher goes straight to MainActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class StoredLoginTest {

    @Test
    public void launcherWithStoredLoginOpensMain() {
        // Only the stored login is needed; the returned intent is ignored.
        Launcher.logInAsAlice();
        // A plain ACTION_MAIN intent, as a launcher sends, so nothing in the intent itself points
        // to the main screen.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
