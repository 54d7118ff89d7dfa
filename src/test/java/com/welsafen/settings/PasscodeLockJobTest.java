/*
 * Checks the passcode lock row of the settings screen opened by SettingsJobTest.openSettings.
 * After one click the passcode options are gone. A second click starts PasscodeViewController in
 * the optional-setting mode. Writing the passcode pref directly must make the options visible, and
 * the erase-data row then stores its flag.
 */
package com.welsafen.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.passcode.PasscodeViewController;
import com.welsafen.mobile.prefs.ApplicationPrefs;
import com.welsafen.prefs.manager.legacy.LegacyCurrentUserPrefs;
import com.welsafen.settings.ui.passcode.PasscodeMode;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/** The passcode lock screen from the settings row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class PasscodeLockJobTest {

    @Test
    public void passcodeLockSettings() {
        View root = SettingsJobTest.openSettings();
        root.findViewById(ViewIds.container_passcode_lock).performClick();
        Launcher.pause(300);
        assertEquals(View.GONE, root.findViewById(ViewIds.container_passcode_items).getVisibility());
        root.findViewById(ViewIds.container_passcode_lock).performClick();
        // The passcode screen never runs. Its intent is read from the application, and a missing
        // passcodeType extra would read as -1 and fail against the mode's ordinal.
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PasscodeViewController.class.getName(), ask.getComponent().getClassName());
        assertEquals(PasscodeMode.SETTING_OPTIONAL.ordinal(), ask.getIntExtra("passcodeType", -1));
        LegacyCurrentUserPrefs prefs = KoinJavaComponent.get(LegacyCurrentUserPrefs.class);
        // The passcode is written to the prefs instead of through the started screen. The pause
        // gives the settings screen time to follow the stored value.
        prefs.set(ApplicationPrefs.Passcode.INSTANCE, "1234");
        Launcher.pause(300);
        assertEquals(View.VISIBLE, root.findViewById(ViewIds.container_passcode_items).getVisibility());
        root.findViewById(ViewIds.container_passcode_erase_data).performClick();
        // The flag is stored asynchronously, so the pref is polled.
        Launcher.waitFor(() -> prefs.get(ApplicationPrefs.EraseDataAfter10Tries.INSTANCE));
    }
}
