/*
 * Checks that turning the passcode switch on and getting RESULT_OK back keeps the passcode written
 * meanwhile. The settings screen is built directly after login. Clicking the switch inside the
 * passcode row starts the passcode screen in the optional-setting mode. The test writes the
 * passcode pref itself, delivers RESULT_OK, and then reads the pref back.
 */
package com.welsafen.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.prefs.ApplicationPrefs;
import com.welsafen.prefs.manager.legacy.LegacyCurrentUserPrefs;
import com.welsafen.settings.ui.SettingsActivity;
import com.welsafen.settings.ui.passcode.PasscodeMode;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Turning the settings' passcode switch on sets a passcode that stays once the passcode screen answers OK. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class PasscodeSwitchJobTest {

    @Test
    public void passcodeSwitchKeepsTheNewPasscode() {
        Launcher.logInAsAlice();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
        View root = settings.getWindow().getDecorView();
        Launcher.waitFor(() -> Launcher.visibleTexts(root).contains("Passcode lock"));
        // The click goes to the MaterialSwitch inside the row, not to the row itself as in
        // PasscodeLockJobTest.
        Launcher.find(root.findViewById(ViewIds.container_passcode_lock), MaterialSwitch.class).performClick();
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PasscodeMode.SETTING_OPTIONAL.ordinal(), ask.getIntExtra("passcodeType", -1));
        LegacyCurrentUserPrefs prefs = KoinJavaComponent.get(LegacyCurrentUserPrefs.class);
        prefs.set(ApplicationPrefs.Passcode.INSTANCE, "1234");
        // Robolectric does not deliver results by itself, so OK with no data is handed to the
        // settings screen. The pause lets the screen handle the result before the pref is read.
        shadowOf(settings).receiveResult(ask, Activity.RESULT_OK, null);
        Launcher.pause(500);
        // The passcode written before the result must still be stored once RESULT_OK has been
        // handled.
        assertEquals("1234", prefs.get(ApplicationPrefs.Passcode.INSTANCE));
    }
}
