package com.welsafen.adminaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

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

/**
 * A user added from the users screen (a taken username is refused on its field) opens in a profile; its
 * two-factor reset and the expiry, access and role edits made from it reach the server, which keeps them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class AdminUserProfileJobTest {

    @Test
    public void addedUsersProfileEditsReachTheServer() {
        Launcher.logInAsAlice();
        Store.Domain acme = StandInServer.start().store().domain("acme");
        Intent admin = AdminUsersJobTest.fromSettings();
        AdminAccessActivity users = Robolectric.buildActivity(AdminAccessActivity.class, admin).setup().get();
        Launcher.waitFor(() -> Launcher.visibleTexts(AdminUsersJobTest.top()).contains("Menu add new user"));
        AdminUsersJobTest.clickText("Menu add new user");
        assertFalse(AdminUsersJobTest.top().findViewById(R.id.layout_edit_account_type).isShown());
        // the account type chooser, opened again on the power type, takes its service-account switch; the standard type stays
        Launcher.tap(AdminUsersJobTest.top().findViewById(R.id.layout_account_type));
        Launcher.pause(1000);
        AdminUsersJobTest.clickText("Admin access power user");
        users.getOnBackPressedDispatcher().onBackPressed();
        Launcher.pause(1500);
        Launcher.tap(AdminUsersJobTest.top().findViewById(R.id.layout_account_type));
        Launcher.pause(1000);
        Launcher.tap(AdminUsersJobTest.top().findViewById(R.id.switch_service_account));
        Launcher.tap(AdminUsersJobTest.top().findViewById(R.id.switch_service_account));
        AdminUsersJobTest.clickText("Admin access standard user");
        users.getOnBackPressedDispatcher().onBackPressed();
        Launcher.pause(1500);
        ((EditText) AdminUsersJobTest.top().findViewById(R.id.text_first_name)).setText("Carol");
        ((EditText) AdminUsersJobTest.top().findViewById(R.id.text_last_name)).setText("Cole");
        ((EditText) AdminUsersJobTest.top().findViewById(R.id.text_email)).setText("carol@acme.example");
        ((EditText) AdminUsersJobTest.top().findViewById(R.id.text_username)).setText("alice");
        AdminUsersJobTest.done();
        // the server's answer names the taken name as the app's check reads it
        assertTrue(Launcher.visibleTexts(AdminUsersJobTest.top().findViewById(R.id.text_input_username_layout)).contains("Admin access username in use"));
        ((EditText) AdminUsersJobTest.top().findViewById(R.id.text_username)).setText("carol");
        AdminUsersJobTest.done();
        Launcher.waitFor(() -> acme.user("carol") != null);
        // the form's role, the workgroup's default one as the server gave it
        Launcher.waitFor(() -> "default".equals(AdminArea.account(acme, "carol").roleId));

        // back in the users list, opened again: the new user's row opens her profile
        AdminAccessActivity profile = Robolectric.buildActivity(AdminAccessActivity.class, admin).setup().get();
        Launcher.waitFor(() -> Launcher.visibleTexts(AdminUsersJobTest.top()).contains("Carol Cole"));
        AdminUsersJobTest.clickText("Carol Cole");
        Launcher.waitFor(() -> Launcher.visibleTexts(AdminUsersJobTest.top()).contains("carol@acme.example"));
        // a standard user's profile shows no auth type row
        assertFalse(AdminUsersJobTest.top().findViewById(R.id.layout_auth_type).isShown());
        TextView twoFactor = AdminUsersJobTest.top().findViewById(R.id.text_two_factor_authentication_info);
        ClickableSpan[] reset = ((Spanned) twoFactor.getText()).getSpans(0, twoFactor.length(), ClickableSpan.class);
        assertTrue(reset.length > 0);
        reset[0].onClick(twoFactor);
        Launcher.waitFor(() -> AdminArea.account(acme, "carol").twoFactorResets == 1);

        // Edit: deactivated on a date
        AdminUsersJobTest.edit();
        Launcher.tap(AdminUsersJobTest.top().findViewById(R.id.layout_user_expires));
        Launcher.pause(1000);
        AdminUsersJobTest.clickText("Admin access deactivate on date");
        // the date picker offers today's date, which the user confirms
        Launcher.waitFor(() -> AdminUsersJobTest.top().findViewById(R.id.confirm_button) != null);
        AdminUsersJobTest.top().findViewById(R.id.confirm_button).performClick();
        Launcher.pause(1000);
        AdminUsersJobTest.done();
        AdminUsersJobTest.done();
        Launcher.waitFor(() -> AdminArea.account(acme, "carol").expiryType.equals("DISABLE_ON_EXPIRY"));
        assertNotNull(AdminArea.account(acme, "carol").expiryValue);
        // the profile, reloaded, shows it
        Launcher.waitFor(() -> ((TextView) AdminUsersJobTest.top().findViewById(R.id.text_user_expires)).getText().toString()
                .startsWith("Admin access deactivate on "));

        // Edit: a power user with web access only, a user manager
        AdminUsersJobTest.edit();
        Launcher.tap(AdminUsersJobTest.top().findViewById(R.id.layout_edit_account_type));
        Launcher.pause(1000);
        AdminUsersJobTest.clickText("Admin access power user");
        AdminUsersJobTest.done();
        Launcher.tap(AdminUsersJobTest.top().findViewById(R.id.layout_access_type));
        Launcher.pause(1000);
        AdminUsersJobTest.clickText("Admin access web access type");
        // this chooser has no Done: Back takes the choice to the form
        profile.getOnBackPressedDispatcher().onBackPressed();
        Launcher.pause(1500);
        Launcher.tap(AdminUsersJobTest.top().findViewById(R.id.layout_user_role));
        Launcher.pause(1000);
        AdminUsersJobTest.clickText("User manager");
        AdminUsersJobTest.done();
        AdminUsersJobTest.done();
        Launcher.waitFor(() -> AdminArea.account(acme, "carol").accessType.equals("WEB"));
        // the profile, reloaded, edits her with the role kept
        Launcher.waitFor(() -> ((TextView) AdminUsersJobTest.top().findViewById(R.id.text_map_drive_web)).getText().toString()
                .equals("Admin access web access type"));
        AdminUsersJobTest.edit();
        assertEquals("User manager", ((TextView) AdminUsersJobTest.top().findViewById(R.id.text_selected_user_role)).getText().toString());
        assertEquals("power", acme.user("carol").role);
        assertEquals("DISABLE_ON_EXPIRY", AdminArea.account(acme, "carol").expiryType);
        assertEquals("Cole", acme.user("carol").lastName);
    }
}
