/*
 * Drives the main screen through making a project folder from a project template. It seeds the
 * server's domain with a template holding a Drawings folder and with a folder of one file, browses
 * into that folder, and opens the create sheet's project templates. It picks the first template,
 * then fills the project form in the CreateProjectActivity that the main screen starts for a
 * result. The test passes once the form finishes and the server records a project rooted in the
 * browsed folder, with the template's subfolder copied in.
 */
package com.welsafen.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welsafen.mobile.R;
import com.welsafen.mobile.directory.BrowseFolderTest;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.project.MarkAsProjectJobTest;
import com.welsafen.project.settings.create.CreateProjectActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.ProjectsArea;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** A project folder from a project template (the "+" sheet's templates): named in the project form, it is made with the template's folders. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class ProjectTemplateJobTest {

    @Test
    public void createsProjectFromTemplate() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        Store.Domain acme = StandInServer.start().store().domain("acme");
        // The template is a folder under Project Templates, given one file so that its Drawings
        // subfolder exists; the end of the test expects that subfolder under the new project.
        acme.putFile("/Shared/Welsafen Templates/Project Templates/Site/Drawings/legend.txt", new byte[1], "alice", 0);
        // Project templates are offered in a folder of one's own.
        acme.createFolder("/Shared", "Sites", "alice");
        // A file in the folder gives the test something to wait for, proving the folder's listing
        // loaded before the create button is pressed.
        acme.putFile("/Shared/Sites/plan.txt", new byte[1], "alice", 0);
        String shared = activity.getString(R.string.root_dir_shared);
        // The root's label comes from resources, so the match follows the app's own string.
        Launcher.waitFor(() -> BrowseFolderTest.listed(activity, R.id.browse_recycler_view).contains(shared));
        BrowseFolderTest.clickRow(activity, R.id.browse_recycler_view, shared);
        Launcher.waitFor(() -> BrowseFolderTest.listed(activity, R.id.directory_list).contains("Sites"));
        BrowseFolderTest.clickRow(activity, R.id.directory_list, "Sites");
        Launcher.waitFor(() -> BrowseFolderTest.listed(activity, R.id.directory_list).contains("plan.txt"));
        activity.findViewById(R.id.new_button).performClick();
        // The create sheet and the templates sheet are dialog fragments nested inside the Files
        // tab's directory fragment, found by tag through TemplateJobTest's helpers.
        Launcher.waitFor(() -> TemplateJobTest.sheetShown(activity, "CreateUpload"));
        View sheet = TemplateJobTest.sheet(activity, "CreateUpload");
        sheet.findViewById(R.id.container_create_templates).performClick();
        Launcher.waitFor(() -> sheet.findViewById(R.id.container_templates_project_folder_templates).isShown());
        sheet.findViewById(R.id.container_templates_project_folder_templates).performClick();
        // Both must hold: the sheet is showing and its list already shows the template's name.
        Launcher.waitFor(() -> TemplateJobTest.sheetShown(activity, "Templates")
                && Launcher.visibleTexts(TemplateJobTest.sheet(activity, "Templates")).contains("Site"));
        // Taps the list's first row, which is the one template seeded.
        Launcher.find(TemplateJobTest.sheet(activity, "Templates"), RecyclerView.class).getChildAt(0).performClick();

        // The array lets the lambda keep what it finds; getNextStartedActivityForResult takes each
        // started intent off the queue, so the wait passes over intents for other activities until
        // the project form's arrives.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        Launcher.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivityForResult()) != null
                && started[0].intent.getComponent() != null
                && started[0].intent.getComponent().getClassName().equals(CreateProjectActivity.class.getName()));
        // Robolectric does not start activities on its own, so the form is built from the captured
        // intent, which carries what the main screen put in it.
        Activity screen = Robolectric.buildActivity(CreateProjectActivity.class, started[0].intent).setup().get();
        View root = screen.getWindow().getDecorView();
        MarkAsProjectJobTest.passIntro(screen);
        // the form's first section is the pager's page, made once the pager lays out
        int nameId = root.getResources().getIdentifier("text_project_name", "id", "com.welsafen.mobile");
        // The field may not exist yet, so the wait checks for null before asking whether it is
        // shown.
        Launcher.waitFor(() -> root.findViewById(nameId) != null && root.findViewById(nameId).isShown());
        EditText name = root.findViewById(nameId);
        name.setText("Harbour");
        MarkAsProjectJobTest.completeForm(screen, false);
        // Both the form finishing and a project on the server must hold before the project is
        // read.
        Launcher.waitFor(() -> screen.isFinishing() && !ProjectsArea.projects(acme).isEmpty());
        // Takes any one project; the assertions then check it sits in the browsed folder under the
        // typed name.
        ProjectsArea.Project project = ProjectsArea.projects(acme).values().iterator().next();
        assertEquals("/Shared/Sites/Harbour", project.root.path());
        // The template's Drawings folder is copied under the new project's root.
        assertNotNull(acme.find("/Shared/Sites/Harbour/Drawings"));
    }

}
