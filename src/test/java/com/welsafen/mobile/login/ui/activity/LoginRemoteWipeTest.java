package com.welsafen.mobile.login.ui.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.welsafen.mobile.login.ui.fragment.UsernameLoginFragmentImpl;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * At login: an admin ordered a remote wipe of alice's devices; her login is refused as access
 * denied, and the app fetches the device's pending actions, which take the login screen back to its start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class LoginRemoteWipeTest {

    @Test
    public void pendingWipeRefusesTheLogin() {
        Store.Domain acme = StandInServer.start().store().domain("acme");
        acme.wipes.add(new Store.Wipe(acme.user("alice")));
        LoginActivity login = Launcher.logIn("alice", "acme", "alice-pass");
        Launcher.waitFor(() -> LoginSteps.step(login) instanceof UsernameLoginFragmentImpl);
        assertTrue(Launcher.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Access denied"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
