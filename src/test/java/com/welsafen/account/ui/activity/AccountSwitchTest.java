/*
 * Builds AccountActivity with two logged-in accounts in its intent, clicks the add-account
 * container and reads the result code the activity set. Koin is started before each test and
 * stopped after it, because the screen resolves its view model through Koin. Koin refuses a second
 * start while one is running, so without the stop the next test's start would fail.
 */
package com.welsafen.account.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.welsafen.mobile.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.context.DefaultContextExtKt;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import account.Account;
import app.resources5.AccountKoinModule;
import kotlin.Unit;

/** The account screen's own add-account button asks for a new login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountSwitchTest {

    @Before
    public void koin() {
        // The account screen's view model comes from the app's Koin module for it.
        DefaultContextExtKt.startKoin(app -> {
            // The application is registered as Koin's Android context so the account module's
            // definitions can be given it.
            KoinExtKt.androidContext(app, RuntimeEnvironment.getApplication());
            // Only the account module is loaded, so nothing outside it can be resolved in this
            // test.
            app.modules(AccountKoinModule.getAccountModule());
            return Unit.INSTANCE;
        });
    }

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin();
    }

    private static ArrayList<Account> users() {
        ArrayList<Account> users = new ArrayList<>();
        // Two accounts in the same domain; they differ in name, email, username and the final
        // flag, which is true only for the first.
        users.add(new Account("Alice Archer", "alice@acme.example", null, "alice", "acme", "Acme", true));
        users.add(new Account("Bob Baker", "bob@acme.example", null, "bob", "acme", "Acme", false));
        return users;
    }

    private static AccountActivity open() {
        // The ArrayList goes in as a Serializable extra under the key the activity reads its
        // account list from.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class).putExtra(AccountActivity.EXTRA_LOGGED_USERS, users());
        // setup() takes the activity through create, start and resume, and visible() attaches its
        // window so the click below reaches a laid-out view.
        return Robolectric.buildActivity(AccountActivity.class, intent).setup().visible().get();
    }

    @Test
    public void addAccountAsksForANewLogin() {
        AccountActivity activity = open();
        activity.findViewById(R.id.container_add_account).performClick();
        // Runs the work the click posted to the main looper, so the result code has been set
        // before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(AccountActivity.RESULT_ADD_ACCOUNT, shadowOf(activity).getResultCode());
    }
}
