/*
 * Makes the acme workgroup require a passcode and logs alice in; the main screen then starts
 * PasscodeViewController to set one. The test types 12, then 34, then 1234 to confirm, and checks
 * result 133 and the saved passcode. The app then goes away for four seconds and comes back, and
 * the gate starts again. There, typing the reset word enables the forgot dialog's right button,
 * the left button is tapped, and ten entries of 0000 follow. After that, result 135, no current
 * user and a started LoginActivity are expected.
 */
package com.welsafen.mobile.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;


import com.welsafen.mobile.R;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.passcode.PasscodeViewController;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The workgroup requires a passcode, so the main screen asks alice to set one;
 * when the app comes back the passcode gate opens, and ten wrong entries sign her out. Its "forgot" asks for the reset
 * word before Continue is enabled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "w411dp-h891dp")
public class PasscodeTest {

    /**
     * Indexed by digit, so KEYS[3] is btn_3; only 0 to 4 are listed, so typed digits must stay in
     * that range.
     */
    private static final int[] KEYS = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4};

    @Test
    public void requiredPasscodeSetThenTenWrongEntriesSignOut() {
        // awayAndBack drives the process lifecycle, which LoginSteps says needs the startup
        // provider created first.
        LoginSteps.startupProvider();
        // Set on the server before the login, so alice's workgroup carries the requirement from
        // the start.
        StandInServer.start().store().domain("acme").passcodeRequired = true;
        // Stepped to resume rather than setup(); the controller is kept so awayAndBack can send
        // this screen away later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).create().start().postCreate(null).resume();
        PasscodeViewController set = passcodeScreen(main.get());
        // The new passcode goes in as 12 and then 34; the check between them shows the indicator
        // dots laid out and on screen midway.
        type(set, "12");
        View dots = set.findViewById(R.id.new_passcode_indicator);
        assertTrue(dots.isShown() && dots.getHeight() > 0 && dots.getGlobalVisibleRect(new Rect()));
        type(set, "34");
        // Typing 1234 again confirms the passcode just entered.
        type(set, "1234");
        assertEquals(133, shadowOf(set).getResultCode());
        assertEquals("1234", UserSettings.get().getPasscode());

        // Four seconds away, passed as five pauses of 800 ms each.
        LoginSteps.awayAndBack(main, 4000);
        PasscodeViewController enter = passcodeScreen(main.get());
        Launcher.tap(enter.findViewById(R.id.forgot_your_password));
        Launcher.idle();
        // The forgot dialog is the fragment tagged "2" on the gate.
        View reset = ((DialogFragment) enter.getSupportFragmentManager().findFragmentByTag("2")).requireView();
        Launcher.find(reset, EditText.class).setText("reset");
        assertTrue(reset.findViewById(R.id.dialog_btn_right).isEnabled());
        // Leaves the dialog by its left button so the gate's keypad is used next.
        Launcher.tap(reset.findViewById(R.id.dialog_btn_left));
        Launcher.idle();
        // Ten wrong entries, each a full four digits of 0000.
        for (int i = 0; i < 10; i++) {
            type(enter, "0000");
        }
        assertEquals(135, shadowOf(enter).getResultCode());
        assertNull(ServiceLocator.getLegacyUserManager().current());
        assertEquals(LoginActivity.class.getName(), shadowOf(enter).getNextStartedActivity().getComponent().getClassName());
    }

    private static PasscodeViewController passcodeScreen(Activity from) {
        // A one-slot array lets the lambda keep the intent it found, since a lambda may only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // Each poll takes the next started intent and drops it unless it targets
        // PasscodeViewController, so other screens started meanwhile are skipped.
        Launcher.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                && next[0].getComponent() != null && PasscodeViewController.class.getName().equals(next[0].getComponent().getClassName()));
        return Robolectric.buildActivity(PasscodeViewController.class, next[0]).setup().get();
    }

    private static void type(Activity passcode, String digits) {
        for (char digit : digits.toCharArray()) {
            // digit - '0' turns the char '3' into 3, the index of btn_3 in KEYS.
            Launcher.tap(passcode.findViewById(KEYS[digit - '0']));
        }
        // One idle after all the taps lets the screen handle the whole entry before the next step.
        Launcher.idle();
    }
}
