/*
 * Drives the change-username flow on the admin access screen against the acme domain of
 * StandInServer. alice logs in, opens the menu on bob's row and picks the change-username action,
 * then the test tries two names through save. A taken name must leave bob in the store and show
 * the in-use text. A free name must appear as a user and remove bob, and the screen must close,
 * which the test reads as no EditText left in the top view.
 */
package com.welsafen.adminaccess;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The admin renames bob from his row's menu. The server refuses a name another user has: the field says the
 * name is in use and bob keeps his; a free name is taken and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class ChangeUsernameJobTest {

    @Test
    public void takenNameRefusedThenRenamed() {
        Launcher.logInAsAlice();
        Robolectric.buildActivity(AdminAccessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdminAccessActivity.class)).setup();
        Launcher.waitFor(() -> Launcher.visibleTexts(AdminUsersJobTest.top()).contains("Bob Baker"));
        AdminUsersJobTest.moreOfBob();
        AdminUsersJobTest.clickText("Admin access change username");
        // The checks below query this domain each time, so the renames they wait for are read from
        // the server's store rather than from the screen.
        Store.Domain acme = StandInServer.start().store().domain("acme");

        save("alice");
        Launcher.waitFor(() -> Launcher.visibleTexts(AdminUsersJobTest.top()).contains("Admin access username in use"));
        assertNotNull(acme.user("bob"));

        save("robert");
        // The rename lands asynchronously, so the test waits for the new user to exist before it
        // asserts that the old name is gone.
        Launcher.waitFor(() -> acme.user("robert") != null);
        assertNull(acme.user("bob"));
        Launcher.waitFor(() -> Launcher.find(AdminUsersJobTest.top(), EditText.class) == null);
    }

    private static void save(String name) {
        EditText field = Launcher.find(AdminUsersJobTest.top(), EditText.class);
        field.setText(name);
        // Submits through the toolbar's done menu item, as a tap on it would, with no flags.
        Launcher.find(AdminUsersJobTest.top(), Toolbar.class).getMenu().performIdentifierAction(AdminAccessViewIds.done, 0);
        Launcher.pause(1000);
    }
}
