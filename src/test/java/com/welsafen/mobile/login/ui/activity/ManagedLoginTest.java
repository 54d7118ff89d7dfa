package com.welsafen.mobile.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.widget.TextView;

import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.fragment.LoginPasswordFragment;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A managed device's configuration presets the login and domain and sends its entitlement token. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class ManagedLoginTest {

    @Test
    public void managedConfigurationPresetsTheLogin() {
        Bundle managed = new Bundle();
        managed.putString("login", "alice");
        managed.putString("domain", "acme");
        managed.putString("deviceEntitlementToken", "device-42");
        // Set before LoginSteps.open() so the restrictions are in place when the login screen is
        // built.
        shadowOf((RestrictionsManager) RuntimeEnvironment.getApplication().getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(managed);

        LoginActivity login = LoginSteps.open();
        Launcher.idle();
        // Both preset: the domain step shows over the username step.
        assertEquals("acme", input(login));
        // The shown domain is entered as it stands, which moves the flow on to the password step.
        LoginSteps.enter(login, "acme");
        Launcher.waitFor(() -> LoginSteps.step(login) instanceof LoginPasswordFragment);
        LoginSteps.enter(login, "alice-pass");
        Launcher.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The first value of acme's login map is where the server stores the token the app sent.
        Store.Login made = StandInServer.start().store().domain("acme").logins.values().iterator().next();
        assertEquals("device-42", made.entitlementToken);
    }

    /**
     * The current step's first input, as plain text; it is checked before anything is typed there.
     */
    private static String input(LoginActivity login) {
        return ((TextView) LoginSteps.step(login).requireView().findViewById(R.id.login_first_input)).getText().toString();
    }
}
