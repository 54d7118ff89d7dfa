/*
 * Checks deleting a file from the folder list's action panel and restoring it from the snackbar.
 * The test logs in as alice, opens the Shared root, long-presses the Welcome.txt row, then checks
 * the selection-count label and the row's highlight. It taps the panel's Delete entry and waits
 * for the server to move the file to trash and for the list to drop it. It then taps the
 * snackbar's button and waits for the file to come back out of trash. Of the two helpers, one
 * reads a row's background color and the other finds the directory fragment through nested
 * fragment managers; DetailsTest also uses the second.
 */
package com.welsafen.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welsafen.mobile.R;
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

/** In the Shared folder the user long-presses a file and deletes it from the action panel; the snackbar's Undo brings it back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class DeleteUndoTest {

    @Test
    public void deleteThenUndoFromTheSnackbar() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        String shared = activity.getString(R.string.root_dir_shared);
        Launcher.waitFor(() -> BrowseFolderTest.listed(activity, R.id.browse_recycler_view).contains(shared));
        BrowseFolderTest.clickRow(activity, R.id.browse_recycler_view, shared);
        Launcher.waitFor(() -> BrowseFolderTest.listed(activity, R.id.directory_list).contains("Welcome.txt"));

        RecyclerView list = activity.findViewById(R.id.directory_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only rows that are laid out as children are searched, and every child that shows the
            // name is long-pressed.
            if (Launcher.visibleTexts(list.getChildAt(i)).contains("Welcome.txt")) list.getChildAt(i).performLongClick();
        }
        Launcher.idle();
        FragmentDirectory directory = directory(activity.getSupportFragmentManager().getFragments());
        // the long-press opens the action panel with the count of selected items, and its Delete acts
        String selected = activity.getResources().getQuantityString(R.plurals.items_selected, 1, 1);
        Launcher.waitFor(() -> {
            Actions.frame();
            return Launcher.visibleTexts(activity.getWindow().getDecorView()).contains(selected);
        });
        // the selected row stands out from the folder row beside it
        assertNotEquals(background(list, "Projects"), background(list, "Welcome.txt"));
        RecyclerView panel = directory.requireView().findViewById(R.id.actions_sheet_recycler);
        String delete = activity.getString(R.string.ffactions_delete);
        // Scrolling to the last position lays out the entries near the end of the panel, so Delete
        // is among its child views when they are searched.
        panel.scrollToPosition(panel.getAdapter().getItemCount() - 1);
        Launcher.waitFor(() -> {
            Actions.frame();
            return Launcher.visibleTexts(panel).contains(delete);
        });
        for (int i = 0; i < panel.getChildCount(); i++) {
            if (Launcher.visibleTexts(panel.getChildAt(i)).contains(delete)) panel.getChildAt(i).performClick();
        }
        Launcher.waitFor(() -> Actions.acme().find("/Shared/Welcome.txt") == null);
        // The deleted file becomes the first entry in the domain's trash.
        assertEquals("Welcome.txt", Actions.acme().trash.get(0).name);
        Launcher.waitFor(() -> !BrowseFolderTest.listed(activity, R.id.directory_list).contains("Welcome.txt"));

        View snackbar = directory.requireView().findViewById(R.id.snackbar_container);
        Launcher.waitFor(() -> Launcher.visibleTexts(snackbar).contains(activity.getString(R.string.undo)));
        // The first Button inside the snackbar container is the one tapped to undo.
        Launcher.find(snackbar, Button.class).performClick();
        Launcher.waitFor(() -> Actions.acme().find("/Shared/Welcome.txt") != null);
        // After the undo the file is back in its folder and the trash is empty.
        assertEquals(0, Actions.acme().trash.size());
        Launcher.waitFor(() -> BrowseFolderTest.listed(activity, R.id.directory_list).contains("Welcome.txt"));
    }

    /**
     * Returns the background color of the first laid-out row whose texts include the name, and
     * throws AssertionError when no row shows it.
     */
    private static int background(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Launcher.visibleTexts(list.getChildAt(i)).contains(name)) return ((ColorDrawable) list.getChildAt(i).getBackground()).getColor();
        }
        throw new AssertionError(name + " not listed");
    }

    /**
     * Searches depth first: a fragment is either the directory fragment itself or is searched
     * through its child fragment manager. Returns the first match, or null when there is none at
     * any depth.
     */
    static FragmentDirectory directory(java.util.List<Fragment> fragments) {
        for (Fragment f : fragments) {
            FragmentDirectory found = f instanceof FragmentDirectory ? (FragmentDirectory) f : directory(f.getChildFragmentManager().getFragments());
            if (found != null) return found;
        }
        return null;
    }
}
