package com.welsafen.adminaccess;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.AdminArea;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A locked user is unlocked from the users list, then put in a group of the workgroup and taken out again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class AdminGroupsJobTest {

    @Test
    public void lockedUserUnlockedAndGrouped() {
        Launcher.logInAsAlice();
        Store.Domain acme = StandInServer.start().store().domain("acme");
        Store.User user = acme.users.values().stream().filter(u -> !u.username.equals("alice")).findFirst().orElseThrow();
        String name = user.firstName + " " + user.lastName;
        // the lock a user's failed logins leave on the account
        AdminArea.account(acme, user.username).status = "LOCKED";
        AdminAccessActivity admin = Robolectric.buildActivity(AdminAccessActivity.class, AdminUsersJobTest.fromSettings()).setup().get();
        Launcher.waitFor(() -> Launcher.visibleTexts(AdminUsersJobTest.top()).contains(name));

        AdminUsersJobTest.moreOf(name);
        AdminUsersJobTest.clickText("Admin access unlock user");
        Launcher.waitFor(() -> AdminArea.account(acme, user.username).status.equals("ACTIVE"));

        AdminUsersJobTest.moreOf(name);
        AdminUsersJobTest.clickText("Admin access add to group");
        groupsListed();
        AdminUsersJobTest.clickText("Engineering");
        AdminUsersJobTest.done();
        Launcher.waitFor(() -> acme.user(user.username).groups.contains("Engineering"));
        admin.getOnBackPressedDispatcher().onBackPressed();
        Launcher.pause(1000);

        // the list shows the user's groups switched on; switched off, the server takes the user out
        AdminUsersJobTest.moreOf(name);
        AdminUsersJobTest.clickText("Admin access add to group");
        groupsListed();
        RecyclerView list = AdminUsersJobTest.top().findViewById(R.id.recycler);
        list.scrollToPosition(1);
        Launcher.waitFor(() -> AdminUsersJobTest.findText(list, "Engineering") != null);
        assertTrue(((MaterialSwitch) ((View) AdminUsersJobTest.findText(list, "Engineering").getParent()).findViewById(R.id.switch_group)).isChecked());
        AdminUsersJobTest.clickText("Engineering");
        AdminUsersJobTest.done();
        Launcher.waitFor(() -> !acme.user(user.username).groups.contains("Engineering"));
        assertTrue(acme.user(user.username).groups.contains("Everyone"));
    }

    /** Waits for the workgroup's three groups in the list (a row takes the list's height: the tap scrolls to it). */
    private static void groupsListed() {
        Launcher.waitFor(() -> {
            RecyclerView list = AdminUsersJobTest.top().findViewById(R.id.recycler);
            return list != null && list.getAdapter().getItemCount() == 3;
        });
    }
}
