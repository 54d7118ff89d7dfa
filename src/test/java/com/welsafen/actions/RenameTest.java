package com.welsafen.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.welsafen.mobile.DialogRename;
import com.welsafen.mobile.R;
import com.welsafen.mobile.actionpanel.fileactions.ActionsStarter;
import com.welsafen.mobile.actionpanel.view.ActionsSheetDialog;
import com.welsafen.mobile.browser.FilesViewActionsStarter;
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

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * In the open folder the user renames a file from its row's menu (its actions sheet's Comments,
 * Versions and "Select more" rows read their own labels), and the listing shows the new name at once;
 * then renames it to a name in use written in another case (taken as the same name), agrees to combine,
 * and the retry overwrites: the listing shows the item it was combined into.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class RenameTest {

    @Test
    public void renameFromTheRowsMenuThenOntoATakenName() {
        Actions.acme().putFile("/Shared/Old-draft.md", "draft".getBytes(), "alice", 1L);
        Actions.acme().putFile("/Shared/Notes.txt", "notes".getBytes(), "bob", 1L);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        String shared = activity.getString(R.string.root_dir_shared);
        Launcher.waitFor(() -> BrowseFolderTest.listed(activity, R.id.browse_recycler_view).contains(shared));
        BrowseFolderTest.clickRow(activity, R.id.browse_recycler_view, shared);
        Launcher.waitFor(() -> BrowseFolderTest.listed(activity, R.id.directory_list).contains("Old-draft.md"));
        FragmentDirectory directory = DeleteUndoTest.directory(activity.getSupportFragmentManager().getFragments());

        rename(activity, directory, "Old-draft.md", "Final-draft.md");
        Launcher.waitFor(() -> Actions.acme().find("/Shared/Final-draft.md") != null);
        Launcher.waitFor(() -> { Actions.frame(); return BrowseFolderTest.listed(activity, R.id.directory_list).contains("Final-draft.md"); });
        assertFalse(BrowseFolderTest.listed(activity, R.id.directory_list).contains("Old-draft.md"));

        ActionsStarter starter = rename(activity, directory, "Final-draft.md", "NOTES.txt");
        Actions.confirm(starter.getChildFragmentManager(), 839);
        Launcher.waitFor(() -> Actions.acme().find("/Shared/Final-draft.md") == null);
        assertEquals(2, Actions.acme().find("/Shared/Notes.txt").versions.size());
        // the answer names the item the rename combined into: the listing shows Notes.txt alone
        Launcher.waitFor(() -> { Actions.frame(); return !BrowseFolderTest.listed(activity, R.id.directory_list).contains("Final-draft.md"); });
        assertTrue(BrowseFolderTest.listed(activity, R.id.directory_list).contains("Notes.txt"));
    }

    /** "Rename" in the actions sheet of the row's menu, the new name typed into the dialog. */
    private static ActionsStarter rename(MainActivity activity, FragmentDirectory directory, String from, String to) {
        RecyclerView list = activity.findViewById(R.id.directory_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Launcher.visibleTexts(list.getChildAt(i)).contains(from)) Launcher.tap(list.getChildAt(i).findViewById(R.id.more_menu));
        }
        Launcher.idle();
        ActionsSheetDialog sheet = Actions.shown(directory.getChildFragmentManager(), ActionsSheetDialog.class);
        RecyclerView actions = Launcher.find(Actions.view(sheet), RecyclerView.class);
        String rename = activity.getString(R.string.ffactions_rename);
        // the Comments, Versions and "Select more" rows read their own labels, not the header's Close
        List<String> labels = List.of(activity.getString(R.string.ffactions_comments), activity.getString(R.string.ffactions_versions), activity.getString(R.string.select_more));
        Set<String> seen = new HashSet<>();
        for (int end : new int[] {actions.getAdapter().getItemCount() - 1, 0}) {
            for (int i = 0; i < actions.getChildCount(); i++) {
                List<String> row = Launcher.visibleTexts(actions.getChildAt(i));
                for (String label : labels) {
                    if (row.contains(label) && seen.add(label)) assertFalse(row.toString(), row.contains(activity.getString(R.string.close)));
                }
            }
            actions.scrollToPosition(end);
            Actions.frame();
        }
        assertEquals(3, seen.size());
        for (int i = 0; i < actions.getChildCount(); i++) {
            if (Launcher.visibleTexts(actions.getChildAt(i)).contains(rename)) Launcher.tap(actions.getChildAt(i));
        }
        Launcher.idle();
        ActionsStarter starter = (ActionsStarter) directory.getChildFragmentManager().findFragmentByTag(FilesViewActionsStarter.TAG);
        DialogRename dialog = Actions.shown(starter.getChildFragmentManager(), DialogRename.class);
        Actions.type(Actions.view(dialog), to);
        Launcher.tap(Actions.view(dialog).findViewById(R.id.dialog_btn_right));
        Launcher.idle();
        return starter;
    }
}
