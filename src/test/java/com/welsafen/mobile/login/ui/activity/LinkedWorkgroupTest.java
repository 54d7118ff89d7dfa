/*
 * Logs alice in and waits until the user manager also holds her for acmelabs, the workgroup linked
 * to acme. The user menu's switch-account item gives the intent for AccountActivity, where the
 * acmelabs account is picked; its result goes back to the main screen by hand. Afterwards
 * alice@acmelabs is the current user, the menu names Acme Labs, and the server counts one acmelabs
 * login. The browse list then shows her private folder. menuItem is shared from AddAccountTest and
 * listed from BrowseFolderTest.
 */
package com.welsafen.mobile.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welsafen.account.ui.accountswitchfragment.AccountSwitchFragment;
import com.welsafen.account.ui.activity.AccountActivity;
import com.welsafen.mobile.R;
import com.welsafen.mobile.directory.BrowseFolderTest;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import account.Account;

/** Alice's user menu lists her workgroup linked to acme (Acme Labs); picking it signs her in there, and her Files home there shows her private folder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class LinkedWorkgroupTest {

    @Test
    public void switchesToLinkedWorkgroup() {
        // The lifecycle is stepped call by call and ends visible, so the toolbar avatar is laid
        // out and can be tapped.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).create().start().postCreate(null).resume().visible();
        MainActivity main = screen.get();
        // The linked account appears after alice's login, not with it; the pick below needs it in
        // the list.
        Launcher.waitFor(() -> ServiceLocator.getLegacyUserManager().getBy("alice", "acmelabs") != null);
        AddAccountTest.menuItem(main, R.id.button_switch_account);
        Intent pick = shadowOf(main).getNextStartedActivity();
        // Only paused while AccountActivity is on top; resume() below brings it back.
        screen.pause();
        AccountActivity accounts = Robolectric.buildActivity(AccountActivity.class, pick).setup().visible().get();
        Launcher.waitFor(() -> Launcher.visibleTexts(accounts.getWindow().getDecorView()).contains("Acme Labs"));
        // The acmelabs account is taken from the accounts passed in the starting intent.
        Account labs = pick.<Account>getParcelableArrayListExtra(AccountActivity.EXTRA_LOGGED_USERS).stream()
                .filter(a -> a.getDomain().equals("acmelabs")).findFirst().get();
        ((AccountSwitchFragment) accounts.getSupportFragmentManager().findFragmentById(R.id.navHostFragment)).onItemClicked(labs);
        ShadowActivity picked = shadowOf(accounts);
        // Robolectric does not deliver activity results, so the picked result is passed to the
        // main screen by hand.
        shadowOf(main).receiveResult(pick, picked.getResultCode(), picked.getResultIntent());
        screen.resume();
        Launcher.idle();
        assertEquals("alice@acmelabs", ServiceLocator.getLegacyUserManager().current().getName() + "@" + ServiceLocator.getLegacyUserManager().current().getDomain());
        // The item tapped here is button_close; the texts checked are those the menu showed as it
        // opened, now naming Acme Labs.
        assertTrue(AddAccountTest.menuItem(main, R.id.button_close).contains("Acme Labs"));
        assertEquals(1, StandInServer.start().store().domain("acmelabs").logins.size());
        // her Files home there: her private folder (acmelabs' /Private/alice) beside Shared
        Launcher.waitFor(() -> BrowseFolderTest.listed(main, R.id.browse_recycler_view).contains("Alice Archer"));
    }
}
