package com.welsafen.mobile.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.welsafen.mobile.R;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.prefs.FakeAndroidKeyStore;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

/**
 * The program's start: the Application class of the manifest and the launcher screen, then a login
 * with username, domain and password against the stand-in server, which ends on MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class StartTest {

    /** WelsafenAppObj as the manifest names it; Robolectric has no AndroidKeyStore, so the test's goes in first. */
    public static class App extends WelsafenAppObj {
        @Override
        public void onCreate() {
            FakeAndroidKeyStore.Companion.install();
            super.onCreate();
        }
    }

    @Test
    public void launcherLogsInToMainActivity() {
        StandInServer.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        login.mainPager.setCurrentItem(1);
        idle();

        enterAndContinue(login, "alice");
        enterAndContinue(login, "acme");
        waitFor(() -> login.findViewById(R.id.second_button) != null);
        enterAndContinue(login, "alice-pass");

        waitFor(() -> {
            Intent next = shadowOf(login).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals("alice", ServiceLocator.getLegacyUserManager().current().getName());
    }

    private static void enterAndContinue(LoginActivity login, String text) {
        TextView input = login.findViewById(R.id.login_first_input);
        assertNotNull(input);
        input.setText(text);
        login.findViewById(R.id.existing_customer_btn).performClick();
        idle();
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
