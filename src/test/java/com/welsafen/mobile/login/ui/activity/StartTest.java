package com.welsafen.mobile.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.RestrictionsManager;
import android.os.Bundle;

import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.prefs.FakeAndroidKeyStore;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
        Intent main = Launcher.logInAsAlice();
        assertEquals("alice", ServiceLocator.getLegacyUserManager().current().getName());
        Robolectric.buildActivity(MainActivity.class, main).setup();
    }
}
