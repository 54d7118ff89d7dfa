package com.welsafen.adminaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.welsafen.account.ui.usermenudialog.UserMenuDialogFragment;
import com.welsafen.mobile.R;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.main.activity.MainActivity;

import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.AdminArea;
import com.welsafen.standin.Launcher;
import com.welsafen.settings.ui.SettingsActivity;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The admin's users screen, opened by the settings' Users row, lists the domain's users from the server with
 * the workgroup's seat counts; bob becomes a power user and gets a role; alice's new name shows in her user menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class AdminUsersJobTest {

    @Test
    public void listsUsersAndChangesRole() {
        Intent main = Launcher.logInAsAlice();
        Intent admin = fromSettings();
        Store.Domain acme = StandInServer.start().store().domain("acme");
        long standard = acme.users.values().stream().filter(u -> u.role.equals("standard")).count();
        AdminAccessActivity users = Robolectric.buildActivity(AdminAccessActivity.class, admin).setup().get();
        Launcher.waitFor(() -> Launcher.visibleTexts(top()).contains("Bob Baker"));
        assertEquals(standard + "/100", ((TextView) top().findViewById(R.id.text_standard_users_quantity)).getText().toString());
        assertEquals((acme.users.size() - standard) + "/25", ((TextView) top().findViewById(R.id.text_power_users_quantity)).getText().toString());

        moreOfBob();
        clickText("Admin access change usertype");
        clickText("Admin access power user");
        // the chosen row shows its checkmark
        View checked = ((View) findText(top(), "Admin access power user").getParent()).findViewById(R.id.image_item_checked);
        assertTrue(checked.isShown() && checked.getHeight() > 0);
        done();
        assertEquals("power", StandInServer.start().store().domain("acme").user("bob").role);

        moreOfBob();
        clickText("Admin access change role");
        clickText("User manager");
        done();
        assertEquals("2", AdminArea.account(StandInServer.start().store().domain("acme"), "bob").roleId);

        // alice renames herself (a touch on her row opens her profile): her user menu shows it without a new login
        View alice = findText(top(), "Alice Archer");
        while (!alice.hasOnClickListeners()) alice = (View) alice.getParent();
        touch(alice);
        Launcher.pause(1500);
        edit();
        // her two-factor change outlives a visit to a chooser; she takes it back
        boolean twoFactor = ((CompoundButton) top().findViewById(R.id.switch_two_factor_authentication)).isChecked();
        Launcher.tap(top().findViewById(R.id.switch_two_factor_authentication));
        Launcher.tap(top().findViewById(R.id.layout_access_type));
        Launcher.pause(1000);
        users.getOnBackPressedDispatcher().onBackPressed();
        Launcher.pause(1500);
        assertEquals(!twoFactor, ((CompoundButton) top().findViewById(R.id.switch_two_factor_authentication)).isChecked());
        Launcher.tap(top().findViewById(R.id.switch_two_factor_authentication));
        ((EditText) top().findViewById(R.id.text_first_name)).setText("Alicia");
        done();
        Launcher.waitFor(() -> acme.user("alice").firstName.equals("Alicia"));
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Launcher.waitFor(() -> new LegacyUserProvider(home).get().getFullName().equals("Alicia Archer"));
        UserMenuDialogFragment.Companion.show(home.getSupportFragmentManager());
        Launcher.idle();
        assertTrue(Launcher.visibleTexts(top()).contains("Alicia Archer"));
    }

    /** Opens the settings and taps their Users row; gives the intent it started. */
    static Intent fromSettings() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
        Launcher.waitFor(() -> Launcher.visibleTexts(top()).contains("Admin access users"));
        clickText("Admin access users");
        Intent admin = shadowOf(settings).getNextStartedActivity();
        assertEquals(AdminAccessActivity.class.getName(), admin.getComponent().getClassName());
        return admin;
    }

    /** The profile's Edit. */
    static void edit() {
        Launcher.find(top(), androidx.appcompat.widget.Toolbar.class).getMenu().performIdentifierAction(AdminAccessViewIds.edit, 0);
        Launcher.waitFor(() -> top().findViewById(R.id.layout_edit_account_type) != null);
    }

    static void moreOfBob() {
        moreOf("Bob Baker");
    }

    static void moreOf(String name) {
        androidx.recyclerview.widget.RecyclerView list = Launcher.find(top(), androidx.recyclerview.widget.RecyclerView.class);
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            Launcher.pause(50);
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                if (Launcher.visibleTexts(child).contains(name)) {
                    touch(child.findViewById(child.getResources().getIdentifier("image_more", "id", "com.welsafen.mobile")));
                    Launcher.pause(1000);
                    return;
                }
            }
        }
    }

    /** Scrolls the view into the window and touches it once the last change's message (a snackbar over the list's foot) has gone, as a user does. */
    static void touch(View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        Launcher.tap(view);
    }

    /** The screen's Done or Save: the chooser's back to the list or form, which applies the choice; the form's and the groups' to the server. */
    static void done() {
        Launcher.find(top(), androidx.appcompat.widget.Toolbar.class).getMenu().performIdentifierAction(AdminAccessViewIds.done, 0);
        Launcher.pause(2000);
    }

    /** The newest window's views (the activity, a dialog or a sheet above it). */
    @SuppressWarnings("unchecked")
    public static View top() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> all = (List<View>) views.get(instance);
            return all.get(all.size() - 1);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the shown text's nearest clickable view in the newest window and waits for the answer. */
    public static void clickText(String text) {
        View root = top();
        View view = findText(root, text);
        // A long list shows its first rows: scroll it as the user would.
        androidx.recyclerview.widget.RecyclerView list = Launcher.find(root, androidx.recyclerview.widget.RecyclerView.class);
        for (int i = 0; view == null && list != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Launcher.pause(50);
            view = findText(root, text);
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Launcher.pause(1500);
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
