package com.welsafen.mobile.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.welsafen.mobile.R;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.login.ui.fragment.LoginPasswordFragment;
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

    /**
     * WelsafenAppObj as the manifest names it, on a device as Android gives it: an AndroidKeyStore
     * (the test's, Robolectric has none) and empty managed restrictions (Robolectric answers null).
     */
    public static class App extends WelsafenAppObj {
        @Override
        public void onCreate() {
            FakeAndroidKeyStore.Companion.install();
            shadowOf((RestrictionsManager) getSystemService(RESTRICTIONS_SERVICE)).setApplicationRestrictions(new Bundle());
            super.onCreate();
        }
    }

    @Test
    public void launcherLogsInToMainActivity() {
        StandInServer.start();
        // The new upload engine's queue is a Realm database, which can't open here (README); its
        // background resume fails, and Mixpanel's crash handler would end the JVM for it.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        login.mainPager.setCurrentItem(1);
        idle();

        enterAndContinue(login, "alice");
        enterAndContinue(login, "acme");
        waitFor(() -> login.getSupportFragmentManager().findFragmentById(R.id.login_coordinator_container) instanceof LoginPasswordFragment);
        enterAndContinue(login, "alice-pass");

        waitFor(() -> {
            Intent next = shadowOf(login).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals("alice", ServiceLocator.getLegacyUserManager().current().getName());
    }

    private static void enterAndContinue(LoginActivity login, String text) {
        View step = login.getSupportFragmentManager().findFragmentById(R.id.login_coordinator_container).requireView();
        ((TextView) step.findViewById(R.id.login_first_input)).setText(text);
        step.findViewById(R.id.existing_customer_btn).performClick();
        // Each step's answer comes on background threads; the next step is entered once it settled.
        pause(3000);
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            pause(50);
        }
    }

    private static void pause(long millis) {
        idle();
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
