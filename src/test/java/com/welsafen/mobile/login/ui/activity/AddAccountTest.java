package com.welsafen.mobile.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.welsafen.account.ui.accountswitchfragment.AccountSwitchFragment;
import com.welsafen.account.ui.activity.AccountActivity;
import com.welsafen.account.ui.usermenudialog.UserMenuDialogFragment;
import com.welsafen.mobile.R;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.login.ui.fragment.LoginPasswordFragment;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import account.Account;

/**
 * The user menu (bob's name and e-mail) adds alice's account beside bob's; back on the main screen her menu shows
 * her trial's days; the accounts list names both; back to bob.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class AddAccountTest {

    @Test
    public void addAccountThenSwitchBack() {
        // The intent that opens the main screen for the logged-in bob.
        Intent next = Launcher.logInAs("bob", "acme", "bob-pass");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = screen.get();
        assertTrue(menuItem(main, R.id.container_add_account).containsAll(List.of("Bob Baker", "bob@acme.example")));
        // The add-account item's tap in menuItem started the login screen; Robolectric only
        // records that start, so the test builds the screen from this intent.
        Intent add = shadowOf(main).getNextStartedActivity();
        // Paused and stopped as it would be under the login screen, so restart() later runs its
        // return path.
        screen.pause().stop();
        LoginActivity login = LoginSteps.open(add);
        LoginSteps.enter(login, "alice");
        LoginSteps.enter(login, "acme");
        // The password step shows only once the domain's answer is back, hence a wait rather than
        // an immediate check.
        Launcher.waitFor(() -> LoginSteps.step(login) instanceof LoginPasswordFragment);
        LoginSteps.enter(login, "alice-pass");
        // The login screen finishes once alice's login completes; only then is she the current
        // user.
        Launcher.waitFor(login::isFinishing);
        assertEquals("alice", ServiceLocator.getLegacyUserManager().current().getName());
        // the main screen comes back for her and refreshes her workgroup's attributes
        screen.restart().resume();
        // Waits for the refreshed workgroup attributes to reach the user provider, which reports
        // 14 days left in alice's trial.
        Launcher.waitFor(() -> new LegacyUserProvider(main).get().getDaysLeft() == 14);

        assertTrue(menuItem(main, R.id.button_switch_account).contains("Left panel days left in your trial 14"));
        Intent pick = shadowOf(main).getNextStartedActivity();
        AccountActivity accounts = Robolectric.buildActivity(AccountActivity.class, pick).setup().visible().get();
        // The accounts the main screen handed to AccountActivity, read from the intent rather than
        // from the list on screen.
        ArrayList<Account> listed = pick.getParcelableArrayListExtra(AccountActivity.EXTRA_LOGGED_USERS);
        // alice's linked workgroup (LinkedWorkgroupTest) may be listed too
        assertEquals(2, listed.stream().filter(a -> a.getDomain().equals("acme.welsafen.com")).count());
        Account alice = listed.stream().filter(a -> a.getUsername().equals("alice")).findFirst().get();
        Account bob = listed.stream().filter(a -> a.getUsername().equals("bob")).findFirst().get();
        assertEquals(List.of("Alice Archer", "Bob Baker"), List.of(alice.getFullName(), bob.getFullName()));
        Launcher.waitFor(() -> Launcher.visibleTexts(accounts.getWindow().getDecorView()).containsAll(List.of("alice@acme.example", "bob@acme.example")));
        ((AccountSwitchFragment) accounts.getSupportFragmentManager().findFragmentById(R.id.navHostFragment)).onItemClicked(bob);
        ShadowActivity picked = shadowOf(accounts);
        // Robolectric does not pass results between activities, so the recorded result is handed
        // to the main screen by hand, together with the intent that started the pick.
        shadowOf(main).receiveResult(pick, picked.getResultCode(), picked.getResultIntent());
        // Lets the switch run before the current user is read.
        Launcher.idle();
        assertEquals("bob", ServiceLocator.getLegacyUserManager().current().getName());
    }

    /** A tap on the top bar's avatar, then on the user menu's item; gives the texts the menu showed. */
    static List<String> menuItem(MainActivity main, int id) {
        View avatar = main.findViewById(R.id.toolbar_avatar);
        Launcher.waitFor(() -> !avatar.isLayoutRequested()); // the screen is laid out
        Launcher.tap(avatar);
        // The menu is the dialog fragment found by its tag after the tap; requireView() throws if
        // its view is not yet created.
        View menu = ((UserMenuDialogFragment) main.getSupportFragmentManager().findFragmentByTag(UserMenuDialogFragment.TAG)).requireView();
        // Read before the item's tap, so these are the texts the menu showed as it opened.
        List<String> shown = Launcher.visibleTexts(menu);
        Launcher.tap(menu.findViewById(id));
        return shown;
    }
}
