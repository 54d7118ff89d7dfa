/*
 * Checks the details screen of a file, opened from its row's menu in the folder list. After
 * logging in as alice, the test waits for the metadata dictionary to be stored and then goes into
 * Shared and then Projects. detailsFromRow taps the row's more button, picks the details entry at
 * the end of the actions sheet, and builds the activity from the intent that entry starts. The
 * test checks the name, the path, the direct link and the custom metadata value next to its field.
 * Tapping the link copies it to the clipboard, and tapping the path finishes the screen with that
 * path in its result.
 */
package com.welsafen.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsafen.details.metadata.MetadataDictionaryStorage;
import com.welsafen.mobile.R;
import com.welsafen.mobile.actionpanel.view.ActionsSheetDialog;
import com.welsafen.mobile.details.FileInformationActivity;
import com.welsafen.mobile.directory.BrowseFolderTest;
import com.welsafen.mobile.directory.FragmentDirectory;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** A file's details, opened from its row's menu, show the server's data (and the workgroup's custom metadata section, with the file's value); the direct link is copied; the path goes back to the folder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class DetailsTest {

    @Test
    public void detailsFromTheRowsMenuShowCopyLinkAndGoToPath() {
        // the main screen, resumed, keeps the workgroup's metadata dictionary, whose sections the details show
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        // The details draw their metadata sections from this stored dictionary, so it must be
        // filled before they open.
        Launcher.waitFor(() -> !new MetadataDictionaryStorage().get().isEmpty());
        String shared = main.getString(R.string.root_dir_shared);
        Launcher.waitFor(() -> BrowseFolderTest.listed(main, R.id.browse_recycler_view).contains(shared));
        BrowseFolderTest.clickRow(main, R.id.browse_recycler_view, shared);
        Launcher.waitFor(() -> BrowseFolderTest.listed(main, R.id.directory_list).contains("Projects"));
        BrowseFolderTest.clickRow(main, R.id.directory_list, "Projects");
        Launcher.waitFor(() -> BrowseFolderTest.listed(main, R.id.directory_list).contains("schedule.pdf"));
        FileInformationActivity details = detailsFromRow(main, "schedule.pdf");
        // The expected direct link is the domain's navigate URL followed by the file's server id.
        String link = "https://acme.welsafen.com/navigate/file/" + Actions.acme().find("/Shared/Projects/schedule.pdf").id;
        View root = details.getWindow().getDecorView();
        // Project and Client are labels from the metadata dictionary, and Acme Corp is this file's
        // value.
        Launcher.waitFor(() -> Launcher.visibleTexts(root).containsAll(List.of("Project", "Client", "Acme Corp")));
        List<String> texts = Launcher.visibleTexts(root);
        // The value must come right after its Client label in drawing order; the list of texts
        // serves as the failure message.
        assertEquals(texts.toString(), texts.indexOf("Client") + 1, texts.indexOf("Acme Corp"));
        assertTrue(texts.toString(), texts.contains("schedule.pdf") && texts.contains("/Shared/Projects") && texts.contains(link));

        // Tapping the link copies it, so the clipboard's first item must hold exactly that string.
        text(root, link).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        text(root, "/Shared/Projects").performClick();
        // Tapping the path finishes the screen with result code 52 and the path under the extra
        // path_to_go_to.
        assertEquals(52, shadowOf(details).getResultCode());
        assertEquals("/Shared/Projects", shadowOf(details).getResultIntent().getStringExtra("path_to_go_to"));
    }

    /** The row's menu (its ⋮), then Details at the end of its actions sheet: the details screen it starts. */
    private static FileInformationActivity detailsFromRow(MainActivity main, String name) {
        RecyclerView list = main.findViewById(R.id.directory_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The more button is clicked on each laid-out row that shows the name.
            if (Launcher.visibleTexts(list.getChildAt(i)).contains(name)) list.getChildAt(i).findViewById(R.id.more_menu_holder).performClick();
        }
        Launcher.idle();
        FragmentDirectory directory = DeleteUndoTest.directory(main.getSupportFragmentManager().getFragments());
        // The actions sheet is a dialog fragment shown in the directory fragment's child fragment
        // manager, and its first RecyclerView holds the actions.
        RecyclerView actions = Launcher.find(Actions.view(Actions.shown(directory.getChildFragmentManager(), ActionsSheetDialog.class)), RecyclerView.class);
        // Details is at the end of the sheet, so the test scrolls to the last item and draws a
        // frame to lay out its row before the search.
        actions.scrollToPosition(actions.getAdapter().getItemCount() - 1);
        Actions.frame();
        String label = main.getString(R.string.ffactions_filedetails);
        for (int i = 0; i < actions.getChildCount(); i++) {
            if (Launcher.visibleTexts(actions.getChildAt(i)).contains(label)) actions.getChildAt(i).performClick();
        }
        Launcher.idle();
        // A one-slot array lets the lambda store the intent it reads, because a captured local
        // must be effectively final.
        Intent[] started = new Intent[1];
        // Each call takes the next started intent off the queue, so intents for other screens are
        // dropped until one names FileInformationActivity. A null intent or component makes the
        // condition false and the wait tries again.
        Launcher.waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null
                && started[0].getComponent() != null && FileInformationActivity.class.getName().equals(started[0].getComponent().getClassName()));
        FileInformationActivity details = Robolectric.buildActivity(FileInformationActivity.class, started[0]).setup().get();
        Launcher.pause(500);
        return details;
    }

    private static TextView text(View view, String text) {
        // Searches depth first for the first TextView whose whole text equals the given string,
        // and returns null when none matches.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
