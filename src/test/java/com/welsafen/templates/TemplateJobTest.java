/*
 * Drives making a file from a file template through the main screen: it seeds a template file on
 * the server, opens the Shared root, and follows the create sheet into its templates list. It
 * checks the order of the templates section's parts and of a row's labels, then taps the template.
 * In the naming dialog it first tries a name the folder already holds, which must leave the dialog
 * open and the existing file unchanged, then a new name, after which the folder lists the copy
 * with the template's bytes. sheetShown and sheet find a dialog fragment by tag in the directory
 * fragment nested inside the Files tab's fragment.
 */
package com.welsafen.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.welsafen.mobile.R;
import com.welsafen.mobile.directory.BrowseFolderTest;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A file made from a template: the folder's create menu, the templates sheet, the name (one the folder holds is refused); the copy shows in the folder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class TemplateJobTest {

    @Test
    public void createsFileFromTemplate() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        Store.Domain acme = StandInServer.start().store().domain("acme");
        // The template's content is what the copy is checked against at the end.
        acme.putFile("/Shared/Welsafen Templates/File Templates/Minutes.txt", "minutes".getBytes(), "alice", System.currentTimeMillis());
        String shared = activity.getString(R.string.root_dir_shared);
        Launcher.waitFor(() -> BrowseFolderTest.listed(activity, R.id.browse_recycler_view).contains(shared));
        BrowseFolderTest.clickRow(activity, R.id.browse_recycler_view, shared);
        // Waiting for an entry of the Shared folder shows its listing loaded before the create
        // button is used.
        Launcher.waitFor(() -> BrowseFolderTest.listed(activity, R.id.directory_list).contains("Projects"));
        activity.findViewById(R.id.new_button).performClick();
        Launcher.waitFor(() -> sheetShown(activity, "CreateUpload"));
        View sheet = sheet(activity, "CreateUpload");
        sheet.findViewById(R.id.container_create_templates).performClick();
        // A fixed pause lets the sheet switch to its templates part, for which there is no
        // condition to wait on.
        Launcher.pause(500);
        // the templates part reads top-down: its back/label row above the entries
        int topBottom = sheet.findViewById(R.id.container_templates_top).getBottom();
        assertTrue(topBottom > 0 && topBottom <= sheet.findViewById(R.id.container_templates_file_templates).getTop());
        sheet.findViewById(R.id.container_templates_file_templates).performClick();
        Launcher.pause(1000);
        Launcher.waitFor(() -> Launcher.visibleTexts(sheet(activity, "Templates")).contains("Minutes.txt"));
        // The RecyclerView's first child is the first shown row, the only template seeded.
        View row = Launcher.find(sheet(activity, "Templates"), androidx.recyclerview.widget.RecyclerView.class).getChildAt(0);
        android.widget.TextView details = row.findViewById(R.id.text_templates_item_details_label);
        // The details must be non-empty and start lower in the row than the name.
        assertTrue("the details lie below the name", details.length() > 0 && row.findViewById(R.id.text_templates_item_name_label).getTop() < details.getTop());
        row.performClick();
        // The naming dialog lives in the activity's own fragment manager under this tag, unlike
        // the sheets, which sit in the directory fragment's.
        Launcher.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("CREATE_TEMPLATE_DIALOG_FRAGMENT") != null);
        DialogFragment name = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CREATE_TEMPLATE_DIALOG_FRAGMENT");
        Launcher.waitFor(() -> name.getDialog() != null && name.getDialog().isShowing());
        View dialog = name.getDialog().getWindow().getDecorView();
        // a name the folder holds is refused: the dialog stays, the server's file is untouched
        String welcome = new String(acme.find("/Shared/Welcome.txt").current().bytes);
        Launcher.find(dialog, android.widget.EditText.class).setText("Welcome.txt");
        dialog.findViewById(R.id.dialog_btn_right).performClick();
        Launcher.pause(1000);
        // After a second, the dialog still showing is the sign that the name was refused.
        assertTrue(name.getDialog().isShowing());
        assertEquals(welcome, new String(acme.find("/Shared/Welcome.txt").current().bytes));
        Launcher.find(dialog, android.widget.EditText.class).setText("Board minutes.txt");
        dialog.findViewById(R.id.dialog_btn_right).performClick();
        // The copy is made in the folder being shown, the Shared root.
        Launcher.waitFor(() -> BrowseFolderTest.listed(activity, R.id.directory_list).contains("Board minutes.txt"));
        assertEquals("minutes", new String(acme.find("/Shared/Board minutes.txt").current().bytes));
    }

    /**
     * Returns false as soon as any level is missing, so it can be polled before the sheet exists.
     */
    static boolean sheetShown(MainActivity activity, String tag) {
        Fragment files = activity.getSupportFragmentManager().findFragmentByTag("f0");
        Fragment directory = files == null ? null : files.getChildFragmentManager().findFragmentByTag("FragmentDirectory");
        DialogFragment sheet = directory == null ? null : (DialogFragment) directory.getChildFragmentManager().findFragmentByTag(tag);
        return sheet != null && sheet.getDialog() != null && sheet.getDialog().isShowing();
    }

    /**
     * The same lookup without null checks, for use once sheetShown holds; any missing level
     * throws.
     */
    static View sheet(MainActivity activity, String tag) {
        Fragment files = activity.getSupportFragmentManager().findFragmentByTag("f0");
        Fragment directory = files.getChildFragmentManager().findFragmentByTag("FragmentDirectory");
        return ((DialogFragment) directory.getChildFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }
}
