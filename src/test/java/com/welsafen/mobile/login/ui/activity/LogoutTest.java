package com.welsafen.mobile.login.ui.activity;

import static com.welsafen.mobile.directory.BrowseFolderTest.listed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welsafen.account.ui.usermenudialog.UserMenuDialogFragment;
import com.welsafen.mobile.R;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** "Log out" in the user menu ends the login on the server and, the last account gone, opens the login screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class LogoutTest {

    @Test
    public void logoutEndsServerLoginAndOpensLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        Store.Domain acme = StandInServer.start().store().domain("acme");
        // One acme login beforehand, so an empty list afterwards is due to the logout.
        assertEquals(1, acme.logins.size());
        // alice's workgroup linked to acme (Acme Labs) is signed in beside it, and logged out with her
        Store.Domain labs = StandInServer.start().store().domain("acmelabs");
        // Waits for the linked account; otherwise labs' logins could be empty only because it was
        // never signed in.
        Launcher.waitFor(() -> ServiceLocator.getLegacyUserManager().getBy("alice", "acmelabs") != null);
        // The Shared root in the browse list shows the main screen has loaded before the menu
        // opens.
        Launcher.waitFor(() -> listed(main, R.id.browse_recycler_view).contains(main.getString(R.string.root_dir_shared)));
        Launcher.tap(main.findViewById(R.id.toolbar_avatar));
        UserMenuDialogFragment menu = (UserMenuDialogFragment) main.getSupportFragmentManager().findFragmentByTag(UserMenuDialogFragment.TAG);
        Launcher.tap(menu.requireView().findViewById(R.id.container_logout));
        // Server logins are ended in the background, so both domains are waited on rather than
        // asserted at once.
        Launcher.waitFor(acme.logins::isEmpty);
        Launcher.waitFor(labs.logins::isEmpty);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // With no account left, the main screen finishes as it opens the login screen.
        assertTrue(main.isFinishing());
    }
}
