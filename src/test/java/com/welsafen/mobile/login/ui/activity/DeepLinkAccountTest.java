package com.welsafen.mobile.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.login.ui.fragment.LoginPasswordFragment;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The account a link opens for: a link to a domain without an account here stays on the login
 * screen; a link to acme, where alice and bob are both signed in, asks which of them opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class DeepLinkAccountTest {

    @Test
    public void linkAsksWhichAccountOpensIt() {
        Launcher.logInAsAlice();
        LoginActivity add = LoginSteps.open(LoginActivity.getCallingIntent(RuntimeEnvironment.getApplication(), "LoginActivity.ACTION_ADD_NEW_ACCOUNT"));
        LoginSteps.enter(add, "bob");
        LoginSteps.enter(add, "acme");
        Launcher.waitFor(() -> LoginSteps.step(add) instanceof LoginPasswordFragment);
        LoginSteps.enter(add, "bob-pass");
        Launcher.waitFor(add::isFinishing);
        assertEquals("bob", ServiceLocator.getLegacyUserManager().current().getName());

        LoginActivity beta = open("https://beta.welsafen.com/navigate/folder/f1");
        assertNull(shadowOf(beta).getNextStartedActivity());
        assertFalse(beta.isFinishing());

        String link = "https://acme.welsafen.com/navigate/folder/f1";
        LoginActivity acme = open(link);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView accounts = Launcher.find(dialog.getWindow().getDecorView(), RecyclerView.class);
        assertEquals(2, accounts.getAdapter().getItemCount() - 1); // and the add-account row
        // The rows list the accounts in the store's order, the current one (bob) first: alice is the second.
        accounts.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        accounts.findViewHolderForAdapterPosition(1).itemView.performClick();
        Launcher.idle();
        Intent opened = shadowOf(acme).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(link, opened.getDataString());
        assertEquals("alice", ServiceLocator.getLegacyUserManager().current().getName());
    }

    /** The link as the browser hands it on: DeeplinkProxyActivity passes it to the login screen. */
    private static LoginActivity open(String uri) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens started before
        }
        DeeplinkProxyActivity proxy = Robolectric.buildActivity(DeeplinkProxyActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(uri))).create().get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(proxy).getNextStartedActivity()).setup().get();
        Launcher.idle();
        return login;
    }
}
