/*
 * Drives a project's settings end to end under Robolectric against the store behind StandInServer:
 * a folder marked as a project is opened from the main screen, its settings come from the folder
 * menu, the general form renames the project, and the unmark dialog removes it. The static helpers
 * are shared with the other project tests. Each screen is built by hand from the intent the
 * previous one recorded as started, because nothing launches it for real. clock advances the
 * paused main looper so delayed work runs inside each waitFor, and id resolves view ids by name.
 */
package com.welsafen.project;

import static com.welsafen.mobile.directory.BrowseFolderTest.clickRow;
import static com.welsafen.mobile.directory.BrowseFolderTest.listed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.project.settings.ProjectSettingsActivity;
import com.welsafen.project.settings.edit.ProjectEditActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.ProjectsArea;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A project's settings, opened from its folder's menu: the general section edited and saved on the server; then the folder unmarked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class ProjectSettingsJobTest {

    @Test
    public void editsGeneralThenUnmarks() {
        // The server must be started before a folder can be marked. The returned project object is
        // the one the server later changes, so waits further down read its fields directly.
        Store.Domain acme = StandInServer.start().store().domain("acme");
        ProjectsArea.Project project = ProjectsArea.mark(acme, "/Shared/Projects", "alice", "Projects");
        // the project folder's menu offers its settings (an admin's), which open the project's
        MainActivity main = projectsFolder();
        // settingsFromMenu returns the recorded intent. Its project id extra must equal the marked
        // project's id, which shows the menu resolved the folder to that project.
        Intent open = settingsFromMenu(main);
        assertEquals(project.id, open.getStringExtra(ProjectSettingsActivity.EXTRA_PROJECT_ID));
        Activity settings = Robolectric.buildActivity(ProjectSettingsActivity.class, open).setup().get();
        View root = settings.getWindow().getDecorView();
        // Each poll runs clock() first. clock() always returns true, so the && goes on to check
        // the content layout. Without advancing the clock, delayed main-thread work would never
        // run and this wait could not end.
        Launcher.waitFor(() -> clock() && root.findViewById(id(root, "layout_content")).getVisibility() == View.VISIBLE);
        assertEquals("Project settings", Launcher.visibleTexts(root).get(0));
        Launcher.tap(root.findViewById(id(root, "button_general")));
        // Tapping the general row only records an intent. The form activity is built from it on
        // the next line.
        Intent edit = shadowOf(settings).getNextStartedActivity();
        Activity form = Robolectric.buildActivity(ProjectEditActivity.class, edit).setup().get();
        View formRoot = form.getWindow().getDecorView();
        EditText name = formRoot.findViewById(id(formRoot, "text_project_name"));
        // The name field holding the current name "Projects" shows the form has loaded the
        // project, so the logo buttons checked next reflect the loaded data.
        Launcher.waitFor(() -> clock() && name.getText().toString().equals("Projects"));
        // no logo yet: "add logo" shows, "edit logo" does not
        assertTrue(formRoot.findViewById(id(formRoot, "button_add_logo")).isShown());
        assertFalse(formRoot.findViewById(id(formRoot, "button_edit_logo")).isShown());
        // its sheet: the title above the choices
        Launcher.tap(formRoot.findViewById(id(formRoot, "button_add_logo")));
        Dialog logoSheet = ShadowDialog.getLatestDialog();
        java.util.List<String> sheetTexts = Launcher.visibleTexts(logoSheet.getWindow().getDecorView());
        // The sheet's title must be its first visible text, which places it above the choices. The
        // sheet is dismissed and the looper idled before the name is edited.
        assertEquals("Project logo add", sheetTexts.get(0));
        assertTrue(sheetTexts.contains("Browse files"));
        logoSheet.dismiss();
        Launcher.idle();
        Launcher.tap(name);
        name.setText("Harbour bridge");
        // The first child of the toolbar's action menu view is tapped as the form's save action.
        Launcher.tap(Launcher.find(Launcher.find(formRoot, Toolbar.class), ActionMenuView.class).getChildAt(0));
        // Both waits must hold in order: first the server's project fields carry the new name,
        // then the form finishes after its answer arrives.
        Launcher.waitFor(() -> "Harbour bridge".equals(project.fields.get("name")));
        Launcher.waitFor(() -> clock() && form.isFinishing());
        // Robolectric does not route a finished activity's result back, so the form's result code
        // and intent are delivered to the settings screen by hand, as its onActivityResult would
        // get them.
        shadowOf(settings).receiveResult(edit, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());

        Launcher.tap(root.findViewById(id(root, "button_unmark_project")));
        Launcher.idle();
        // The idle before this line lets the fragment transaction commit, so the confirmation
        // dialog can be found by its tag.
        DialogFragment unmark = (DialogFragment) ((AppCompatActivity) settings).getSupportFragmentManager().findFragmentByTag("UnmarkDialogFragment");
        Launcher.tap(((AlertDialog) unmark.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Launcher.waitFor(() -> clock() && settings.isFinishing());
        // Confirming must finish the settings screen with RESULT_UNMARKED and leave the domain
        // with no projects.
        assertEquals(ProjectSettingsActivity.RESULT_UNMARKED, shadowOf(settings).getResultCode());
        assertTrue(ProjectsArea.projects(acme).isEmpty());
    }

    /** Logged in as alice, the folder /Shared/Projects opened by touch, its menu offering Project settings. */
    static MainActivity projectsFolder() {
        // The login helper returns the intent the main screen starts with. The shared root's label
        // is read from string resources so its row can be matched by the text it shows.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        String shared = main.getString(R.string.root_dir_shared);
        Launcher.waitFor(() -> listed(main, R.id.browse_recycler_view).contains(shared));
        // Rows arrive asynchronously, so each click waits for its row's text to be listed: first
        // the shared root in the browse list, then the Projects folder in the directory list.
        clickRow(main, R.id.browse_recycler_view, shared);
        Launcher.waitFor(() -> listed(main, R.id.directory_list).contains("Projects"));
        clickRow(main, R.id.directory_list, "Projects");
        Menu folderMenu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        // The wait ends once the project settings item is visible. settingsFromMenu clicks that
        // item next.
        Launcher.waitFor(() -> folderMenu.findItem(R.id.menu_project_settings).isVisible());
        return main;
    }

    /** The folder menu's Project settings: the screen it starts. */
    static Intent settingsFromMenu(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.menu_project_settings);
        Launcher.idle();
        // Idling after the click lets posted work run before the started intent is read.
        return shadowOf(main).getNextStartedActivity();
    }

    /** The settings of the project on the folder "Projects", once shown. */
    static Activity openSettings(ProjectsArea.Project project) {
        // Builds the settings intent directly, without the main screen, with the project id and
        // folder name extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectSettingsActivity.class)
                .putExtra(ProjectSettingsActivity.EXTRA_PROJECT_ID, project.id)
                .putExtra(ProjectSettingsActivity.EXTRA_PROJECT_FOLDER_NAME, "Projects");
        Activity settings = Robolectric.buildActivity(ProjectSettingsActivity.class, intent).setup().get();
        View root = settings.getWindow().getDecorView();
        // Picasso hands its answers on after a delay of the (paused) clock: let the clock run.
        Launcher.waitFor(() -> clock() && root.findViewById(id(root, "layout_content")).getVisibility() == View.VISIBLE);
        return settings;
    }

    static boolean clock() {
        // idleFor runs every main-looper task due within the next 250 ms of the paused clock. The
        // constant true lets the call lead a && condition.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
        return true;
    }

    static int id(View root, String name) {
        // Looks the name up among ids of the com.welsafen.mobile package. getIdentifier gives 0
        // for an unknown name, so a mistyped name shows up at the view lookup.
        return root.getResources().getIdentifier(name, "id", "com.welsafen.mobile");
    }
}
