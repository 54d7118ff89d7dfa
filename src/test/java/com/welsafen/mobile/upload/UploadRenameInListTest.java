/*
 * Opens the upload screen directly with three picked files in ClipData, aimed at the user's
 * private folder: two named notes.txt from separate cache folders and one plan.txt. Renaming the
 * plan.txt row to notes.txt must show the duplicate-name message and leave the rename dialog open,
 * where agenda.txt is then accepted. After the upload and the scheduled job, agenda.txt holds the
 * third file, and the two notes files land as notes.txt and notes(1).txt in pick order. The
 * helpers find list rows by visible text, and the rename dialog under tag "1" among the
 * UploadFragment's child fragments.
 */
package com.welsafen.mobile.upload;

import static org.junit.Assert.assertEquals;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.welsafen.mobile.DialogNewItem;
import com.welsafen.mobile.R;
import com.welsafen.mobile.fileprovider.WelsafenFileProvider;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/**
 * Upload from the device, several picked files: a row renamed to a name another row has is refused,
 * renamed to a free name it lands under it; two picked files of one name land as "notes.txt" and
 * "notes(1).txt".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class UploadRenameInListTest {

    @Test
    public void rowsRenamedAndSameNamesNumbered() throws Exception {
        Launcher.logInAsAlice();
        UploadJobs.deviceHasFreeSpace();
        Context context = ApplicationProvider.getApplicationContext();
        // The first file starts the clip and the other two are appended, so the picked order is
        // first, second, third.
        ClipData picked = ClipData.newRawUri("", WelsafenFileProvider.provide(context, file("a", "notes.txt", "first")));
        picked.addItem(new ClipData.Item(WelsafenFileProvider.provide(context, file("b", "notes.txt", "second"))));
        picked.addItem(new ClipData.Item(WelsafenFileProvider.provide(context, file("c", "plan.txt", "third"))));
        // No data Uri is set; the files come only from the clip data attached below.
        Intent intent = new Intent(context, UploadViewController.class).setAction("com.welsafen.mobile.UPLOAD_FROM_PICKER")
                .putExtra("com.welsafen.mobile.fileUploadPath", "/Private/alice")
                .putExtra("com.welsafen.mobile.key.authenticated", AppUtils.getAuthKeyHash(context));
        intent.setClipData(picked);
        UploadViewController screen = Robolectric.buildActivity(UploadViewController.class, intent).setup().get();
        View window = screen.getWindow().getDecorView();
        // the user scrolls to the last row
        ((ListView) screen.findViewById(R.id.upload_list)).setSelection(2);
        Launcher.waitFor(() -> row(screen, "plan.txt") != null);

        // notes.txt is already the name of two rows, so this rename is a duplicate.
        rename(screen, "plan.txt", "notes.txt");
        Launcher.waitFor(() -> Launcher.visibleTexts(window).contains(context.getString(R.string.filename_duplicated)));
        // Fetched again because the refused rename leaves the same dialog open.
        DialogNewItem dialog = dialog(screen);
        ((EditText) dialog.requireView().findViewById(R.id.dialog_rename_edit_text)).setText("agenda.txt");
        dialog.requireView().findViewById(R.id.dialog_btn_right).performClick();
        // The row shows the accepted name once the dialog closes.
        Launcher.waitFor(() -> row(screen, "agenda.txt") != null);
        screen.findViewById(R.id.upload_button).performClick();
        UploadJobs.runScheduledUpload();

        assertEquals("third", UploadJobs.serverContent("/Private/alice/agenda.txt"));
        assertEquals("first", UploadJobs.serverContent("/Private/alice/notes.txt"));
        // Of the two same-named files, the one picked second gets the "(1)" suffix before the
        // extension.
        assertEquals("second", UploadJobs.serverContent("/Private/alice/notes(1).txt"));
    }

    /**
     * Each file goes into its own cache subfolder so two files can share the name notes.txt; the
     * result of mkdirs is not checked, and an existing folder is simply reused.
     */
    private static File file(String folder, String name, String text) throws Exception {
        File dir = new File(ApplicationProvider.getApplicationContext().getCacheDir(), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), text.getBytes());
        return file;
    }

    /** Taps the row's name and enters the new name in the rename dialog. */
    private static void rename(UploadViewController screen, String name, String newName) {
        // Tapping the name view inside the row opens the rename dialog.
        row(screen, name).findViewById(R.id.file_to_upload_multiple_name).performClick();
        Launcher.waitFor(() -> dialog(screen) != null);
        ((EditText) dialog(screen).requireView().findViewById(R.id.dialog_rename_edit_text)).setText(newName);
        dialog(screen).requireView().findViewById(R.id.dialog_btn_right).performClick();
        // Lets the rename take effect before the caller checks the screen.
        Launcher.idle();
    }

    /**
     * Searches only the rows the ListView has laid out, so a row scrolled out of view is not
     * found; this is why setSelection runs before the first search.
     */
    private static View row(UploadViewController screen, String name) {
        ListView list = screen.findViewById(R.id.upload_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Launcher.visibleTexts(list.getChildAt(i)).contains(name)) return list.getChildAt(i);
        }
        return null;
    }

    /** The open rename dialog of the upload screen, or null. */
    private static DialogNewItem dialog(UploadViewController screen) {
        // A dialog with no view, or one being removed, counts as closed. Waits therefore see the
        // dialog go away after a confirmed rename.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof UploadFragment) {
                Fragment d = f.getChildFragmentManager().findFragmentByTag("1");
                if (d instanceof DialogNewItem && d.getView() != null && !d.isRemoving()) return (DialogNewItem) d;
            }
        }
        return null;
    }
}
