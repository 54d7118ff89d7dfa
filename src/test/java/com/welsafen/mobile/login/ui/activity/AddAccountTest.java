package com.welsafen.mobile.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welsafen.account.ui.accountswitchfragment.AccountSwitchFragment;
import com.welsafen.account.ui.activity.AccountActivity;
import com.welsafen.account.ui.usermenudialog.UserMenuDialogFragment;
import com.welsafen.mobile.R;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.login.ui.fragment.LoginPasswordFragment;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import account.Account;

/** Job 8: the user menu adds bob's account beside alice's, then switches back to alice. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class AddAccountTest {

    @Test
    public void addAccountThenSwitchBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).create().start().postCreate(null).resume().get();
        menuItem(main, R.id.container_add_account);
        Intent add = shadowOf(main).getNextStartedActivity();
        LoginActivity login = LoginSteps.open(add);
        LoginSteps.enter(login, "bob");
        LoginSteps.enter(login, "acme");
        Launcher.waitFor(() -> LoginSteps.step(login) instanceof LoginPasswordFragment);
        LoginSteps.enter(login, "bob-pass");
        Launcher.waitFor(login::isFinishing);
        assertEquals("bob", ServiceLocator.getLegacyUserManager().current().getName());

        menuItem(main, R.id.button_switch_account);
        Intent pick = shadowOf(main).getNextStartedActivity();
        AccountActivity accounts = Robolectric.buildActivity(AccountActivity.class, pick).setup().get();
        ArrayList<Account> listed = pick.getParcelableArrayListExtra(AccountActivity.EXTRA_LOGGED_USERS);
        assertEquals(2, listed.size());
        Account alice = listed.stream().filter(a -> a.getUsername().equals("alice")).findFirst().get();
        ((AccountSwitchFragment) accounts.getSupportFragmentManager().findFragmentById(R.id.navHostFragment)).onItemClicked(alice);
        ShadowActivity picked = shadowOf(accounts);
        shadowOf(main).receiveResult(pick, picked.getResultCode(), picked.getResultIntent());
        Launcher.idle();
        assertEquals("alice", ServiceLocator.getLegacyUserManager().current().getName());
    }

    private static void menuItem(MainActivity main, int id) {
        // What the Account tab does (MasterTabType.ACCOUNT), then a tap on the menu's item.
        UserMenuDialogFragment.Companion.show(main.getSupportFragmentManager());
        Launcher.idle();
        ((UserMenuDialogFragment) main.getSupportFragmentManager().findFragmentByTag(UserMenuDialogFragment.TAG)).requireView().findViewById(id).performClick();
        Launcher.idle();
    }
}
