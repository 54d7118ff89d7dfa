/*
 * Checks that choosing "Open with" after an edit saves the text first and then hands the saved
 * text to another app. The test registers an app that views plain text with Robolectric's package
 * manager and opens the file through FileOpener. It builds the editor from the intent it catches,
 * edits the text, picks the menu item, answers the dialog and reads the handed-over URI back
 * through the content resolver. The test does not store the file itself; it must already be at the
 * path when fetch runs.
 */
package com.welsafen.mobile.text;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.FileOpener;
import com.welsafen.mobile.openfile.OpenFileCommand;
import com.welsafen.mobile.preview.OpenImageTest;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** "Open with" on an edited text asks to save first; "continue" saves and hands the saved text to the other app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class SaveThenOpenWithTest {

    @Test
    public void openWithAfterAnEditSavesAndHandsOverTheSavedText() throws Exception {
        MainActivity main = OpenImageTest.mainActivity();
        // One other app on the phone views plain text.
        ComponentName notes = new ComponentName("org.example.notes", "org.example.notes.ViewActivity");
        // The activity and a VIEW filter for text/plain are both registered, so the package
        // manager can resolve a plain-text view intent to this app.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(notes);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataType("text/plain");
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(notes, filter);

        FileRow row = OpenImageTest.fetch(main, "/Private/alice/notes.txt");
        FileOpener.openFile(new OpenFileCommand(row, GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(row, main, false),
                false, OpenFileCommand.OpenSource.FILES, "test"), main, null, main.getSupportFragmentManager(), "test");
        Intent[] started = new Intent[1];
        Launcher.waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null && started[0].getComponent() != null
                && started[0].getComponent().getClassName().equals(TextEditorActivity.class.getName()));
        TextEditorActivity editor = Robolectric.buildActivity(TextEditorActivity.class, started[0]).setup().get();
        EditText text = editor.findViewById(R.id.text_editor_edit_text);
        // The edit waits until some text has loaded, so setText comes after the editor's first
        // load.
        Launcher.waitFor(() -> text.getText().length() > 0);

        text.setText("Edited before sharing");
        // The shadow dispatches the menu selection as if the user had picked the item from the
        // options menu.
        shadowOf(editor).clickMenuItem(R.id.action_open_with);
        WelsafenBottomButtonsDialog[] ask = new WelsafenBottomButtonsDialog[1];
        // dialog(editor) is looked up again on each poll, and the wait also needs its view to be
        // shown, because a button in it is clicked next.
        Launcher.waitFor(() -> (ask[0] = dialog(editor)) != null && ask[0].getView() != null && ask[0].getView().isShown());
        // Pins the id that the editor gives to this save prompt.
        assertEquals(198, ask[0].getDialogId());
        ask[0].requireView().findViewById(R.id.dialog_btn_right).performClick();

        Intent[] view = new Intent[1];
        // Each poll takes one started intent; only the one aimed at the registered viewer ends the
        // wait.
        Launcher.waitFor(() -> (view[0] = shadowOf(editor).getNextStartedActivity()) != null && notes.equals(view[0].getComponent()));
        // Reading the handed-over URI must give the edited text, which shows the save finished
        // before the handoff.
        try (InputStream in = editor.getContentResolver().openInputStream(view[0].getData())) {
            assertEquals("Edited before sharing", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /**
     * Looks one level down, in each top-level fragment's child fragments, and returns the first
     * WelsafenBottomButtonsDialog it finds; it returns null while none exists, so the caller keeps
     * polling. Top-level fragments are not checked themselves.
     */
    private static WelsafenBottomButtonsDialog dialog(TextEditorActivity editor) {
        for (Fragment f : editor.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof WelsafenBottomButtonsDialog) return (WelsafenBottomButtonsDialog) c;
            }
        }
        return null;
    }
}
