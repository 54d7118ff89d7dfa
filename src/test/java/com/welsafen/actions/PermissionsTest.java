/*
 * Opens the permissions screen of Alice's private folder from its details screen and waits for the
 * member list. It checks that the add-user dialog shows levels and suggests Bob Baker for "bob",
 * and that an unknown address leads to the invite dialog, whose type popup lists "Employee" at
 * position 1. It then adds Everyone from the add-group dialog. Leaving by back and then by the
 * toolbar's home raises the save prompt, which is confirmed. The result is handed back to the
 * details screen, and the test waits for the server's grants to hold Everyone with READ and true.
 */
package com.welsafen.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.welsafen.mobile.PermissionsActivity;
import com.welsafen.mobile.R;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.details.FileInformationActivity;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.permissions.DialogAddGroup;
import com.welsafen.mobile.permissions.DialogAddUser;
import com.welsafen.mobile.permissions.DialogInviteUser;
import com.welsafen.mobile.permissions.PermissionsFragment;
import com.welsafen.standin.ActionsArea;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/**
 * Alice, owner of her private folder, views its permissions, grants a group access and saves on leaving the screen; the server keeps the grant.
 * "Add user" shows the levels and suggests the workgroup's users for a typed name; an address no user has goes on to the invitation,
 * whose user types drop down. "Add group" offers the workgroup's groups, one without members too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class PermissionsTest {

    @Test
    public void ownerViewsAndGrantsAGroup() {
        FileInformationActivity details = Actions.details("/Private/alice");
        Actions.select(details).onPermissionSelected();
        // The captured intent is reused later to route this screen's result back to the details
        // screen.
        Intent intent = shadowOf(details).getNextStartedActivity();
        PermissionsActivity activity = Robolectric.buildActivity(PermissionsActivity.class, intent).setup().get();
        PermissionsFragment fragment = Actions.shown(activity.getSupportFragmentManager(), PermissionsFragment.class);
        ListView list = activity.findViewById(R.id.permissions);
        // Alice Archer appearing shows that the member list has loaded.
        Launcher.waitFor(() -> Launcher.visibleTexts(list).contains("Alice Archer"));

        Launcher.tap(activity.findViewById(R.id.permissions_add_user));
        Launcher.idle();
        View add = Actions.shown(fragment.getChildFragmentManager(), DialogAddUser.class).requireView();
        // "Viewer" appearing shows that the level choices have loaded before typing starts.
        Launcher.waitFor(() -> Launcher.visibleTexts(add).contains("Viewer"));
        AutoCompleteTextView email = add.findViewById(R.id.add_user_email);
        email.setText("bob");
        // Suggestions arrive asynchronously after typing. The first row is inflated with a null
        // convert view so its text can be read.
        Launcher.waitFor(() -> email.getAdapter().getCount() > 0
                && Launcher.visibleTexts(email.getAdapter().getView(0, null, (ViewGroup) add)).contains("Bob Baker"));
        // Confirming with an address no user has opens the invite dialog instead of adding a
        // member.
        email.setText("carol@acme.test");
        add.findViewById(R.id.dialog_btn_right).performClick();
        Launcher.idle();
        DialogInviteUser invite = Actions.shown(fragment.getChildFragmentManager(), DialogInviteUser.class);
        invite.requireView().findViewById(R.id.add_user_type).performClick();
        // The type list opens as a popup window, so its ListView is found in the application's
        // latest popup.
        ListView types = Launcher.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        assertEquals("Employee", types.getAdapter().getItem(1));
        // The dialog is dismissed at once so the add-group dialog can open without it.
        invite.dismissNow();

        Launcher.tap(activity.findViewById(R.id.permissions_add_group));
        Launcher.idle();
        ListView groups = Actions.shown(fragment.getChildFragmentManager(), DialogAddGroup.class).requireView().findViewById(R.id.group_list);
        Launcher.waitFor(() -> Launcher.visibleTexts(groups).contains("Engineering"));
        // The scan finds Everyone's adapter position. The click then uses the same number as a
        // child index, which holds only while the list is scrolled to the top.
        int everyone = 0;
        while (!"Everyone".equals(groups.getAdapter().getItem(everyone))) everyone++;
        groups.performItemClick(groups.getChildAt(everyone), everyone, everyone);
        // Back asks to save; cancelled, the toolbar's home asks again, and "continue" saves and closes
        activity.onBackPressed();
        // Dismissing the save prompt is the cancel. The home item must then raise the prompt
        // again.
        Actions.shown(fragment.getChildFragmentManager(), WelsafenBottomButtonsDialog.class).dismissNow();
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        Actions.confirm(fragment.getChildFragmentManager(), 4);
        ShadowActivity shadow = shadowOf(activity);
        // A finishing activity with RESULT_OK shows that the save was accepted on leaving.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(activity.isFinishing());
        // Robolectric does not pass results between activities it built, so the result is
        // delivered to the details screen by hand.
        shadowOf(details).receiveResult(intent, Activity.RESULT_OK, shadow.getResultIntent());

        // The grant reaches the server asynchronously, so the test waits for the key before
        // checking its value.
        Launcher.waitFor(() -> ActionsArea.grants(Actions.acme().find("/Private/alice")).containsKey("Everyone"));
        assertEquals(List.of("READ", true), ActionsArea.grants(Actions.acme().find("/Private/alice")).get("Everyone"));
    }
}
