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
import java.util.List;

import account.Account;

/** Job 8: the user menu (alice's name and e-mail) adds bob's account beside alice's; the accounts list names both; back to alice. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class AddAccountTest {

    @Test
    public void addAccountThenSwitchBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).create().start().postCreate(null).resume().get();
        assertTrue(menuItem(main, R.id.container_add_account).containsAll(List.of("Alice Archer", "alice@acme.example")));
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
        AccountActivity accounts = Robolectric.buildActivity(AccountActivity.class, pick).setup().visible().get();
        ArrayList<Account> listed = pick.getParcelableArrayListExtra(AccountActivity.EXTRA_LOGGED_USERS);
        // alice's linked workgroup (LinkedWorkgroupTest) may be listed too
        assertEquals(2, listed.stream().filter(a -> a.getDomain().equals("acme.welsafen.com")).count());
        Account alice = listed.stream().filter(a -> a.getUsername().equals("alice")).findFirst().get();
        Account bob = listed.stream().filter(a -> a.getUsername().equals("bob")).findFirst().get();
        assertEquals(List.of("Alice Archer", "Bob Baker"), List.of(alice.getFullName(), bob.getFullName()));
        Launcher.waitFor(() -> Launcher.visibleTexts(accounts.getWindow().getDecorView()).containsAll(List.of("alice@acme.example", "bob@acme.example")));
        ((AccountSwitchFragment) accounts.getSupportFragmentManager().findFragmentById(R.id.navHostFragment)).onItemClicked(alice);
        ShadowActivity picked = shadowOf(accounts);
        shadowOf(main).receiveResult(pick, picked.getResultCode(), picked.getResultIntent());
        Launcher.idle();
        assertEquals("alice", ServiceLocator.getLegacyUserManager().current().getName());
    }

    /** What the Account tab does (MasterTabType.ACCOUNT), then a tap on the menu's item; gives the texts the menu showed. */
    static List<String> menuItem(MainActivity main, int id) {
        UserMenuDialogFragment.Companion.show(main.getSupportFragmentManager());
        Launcher.idle();
        View menu = ((UserMenuDialogFragment) main.getSupportFragmentManager().findFragmentByTag(UserMenuDialogFragment.TAG)).requireView();
        List<String> shown = Launcher.visibleTexts(menu);
        menu.findViewById(id).performClick();
        Launcher.idle();
        return shown;
    }
}
