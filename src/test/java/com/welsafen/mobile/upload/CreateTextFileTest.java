/*
 * Checks the plus sheet and the new-text-file path in one run. The sheet's window is first drawn
 * into a bitmap and saved as a PNG. Each of the thirteen listed entry ids that is shown must have
 * a height and visible text, and exactly five may be shown. The new-document entry then opens a
 * naming dialog, whose hint contrast and duplicate-name rule are checked. The editor intent it
 * starts is built as its own activity. The main activity is stopped while the editor runs and
 * restarted afterwards, and only then does the scheduled upload run and the server content get
 * compared.
 */
package com.welsafen.mobile.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.color.MaterialColors;
import com.welsafen.aiassistant.AiNegativeFeedbackJobTest;
import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.text.TextEditorActivity;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A new text file from the "+" sheet: named "notes" (plan.txt is taken), written and saved, it lands as notes.txt.
 * The sheet, drawn with native graphics to target/plus-sheet.png, shows a word on each entry it offers and not the others.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class CreateTextFileTest {

    /**
     * NATIVE graphics mode makes draw() rasterise real pixels into the bitmap, so the saved PNG
     * shows the sheet as drawn.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newTextFileIsWrittenAndUploaded() throws IOException {
        ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup();
        MainActivity main = host.get();
        UploadJobs.deviceHasFreeSpace();
        Dialog sheet = UploadJobs.openPlusSheet(main, R.id.container_create_document);
        View screen = sheet.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. createBitmap throws on a zero width or
        // height, so the sheet must already be laid out here.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The relative path resolves against the working directory of the test run, and the target
        // directory must already exist or the constructor throws. Try-with-resources closes the
        // stream even if compress fails.
        try (OutputStream out = new FileOutputStream("target/plus-sheet.png")) {
            // The quality value 100 has no effect for PNG, which is lossless.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        int shown = 0;
        for (int id : new int[] {R.id.container_create_document, R.id.container_create_document_room, R.id.container_create_folder,
                R.id.container_create_link_file, R.id.container_create_photo, R.id.container_create_project_folder,
                R.id.container_create_templates, R.id.container_create_video, R.id.container_upload_existing_photo,
                R.id.container_upload_files, R.id.container_upload_geotagged_photo, R.id.container_upload_scan_documents,
                R.id.container_upload_voice}) {
            // Every id in the list must exist in the sheet; a null entry would throw on isShown.
            View entry = sheet.findViewById(id);
            // isShown is false when the entry or any of its parents is not visible, so only
            // entries the sheet actually offers are counted and checked.
            if (!entry.isShown()) continue;
            shown++;
            assertTrue(entry.getHeight() > 0);
            assertFalse(Launcher.visibleTexts(entry).isEmpty());
        }
        // new document, new folder, from templates, photo, files; no camera, microphone or link file entries
        assertEquals(5, shown);
        sheet.findViewById(R.id.container_create_document).performClick();
        Dialog[] naming = new Dialog[1];
        // Polls until the newest dialog holds the rename field. The one-element array lets the
        // lambda hand out the dialog it found, since a lambda may only capture effectively final
        // locals.
        Launcher.waitFor(() -> (naming[0] = ShadowDialog.getLatestDialog()).findViewById(R.id.dialog_rename_edit_text) != null);
        EditText name = naming[0].findViewById(R.id.dialog_rename_edit_text);
        // the name's hint, its only label, reads on the dialog
        assertTrue(AiNegativeFeedbackJobTest.contrast(MaterialColors.getColor(name, com.google.android.material.R.attr.colorSurface), name.getCurrentHintTextColor()) >= 4.5);
        // A name already in the folder (whatever its case) keeps the dialog open.
        ((EditText) naming[0].findViewById(R.id.dialog_rename_edit_text)).setText("PLAN");
        naming[0].findViewById(R.id.dialog_btn_right).performClick();
        Launcher.idle();
        // The click with the clashing name must not dismiss the dialog; the idle step lets any
        // dismissal run first.
        assertEquals(true, naming[0].isShowing());
        ((EditText) naming[0].findViewById(R.id.dialog_rename_edit_text)).setText("notes");
        naming[0].findViewById(R.id.dialog_btn_right).performClick();

        Intent[] started = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so intents for other activities
        // are consumed until one names TextEditorActivity.
        Launcher.waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null && started[0].getComponent() != null
                && started[0].getComponent().getClassName().equals(TextEditorActivity.class.getName()));
        // The main activity is paused and stopped while the editor is in front. It is restarted
        // and resumed only after the editor is destroyed, and the upload follows that return.
        host.pause().stop();
        ActivityController<TextEditorActivity> editor = Robolectric.buildActivity(TextEditorActivity.class, started[0]).setup();
        EditText text = editor.get().findViewById(R.id.text_editor_edit_text);
        // Lets the editor's setup work settle before the text is set, so loading cannot overwrite
        // what is typed.
        Launcher.idle();
        text.setText("Written on the phone");
        // Back saves a new file without asking, closes and, back on the list, uploads it.
        editor.get().onBackPressed();
        Launcher.waitFor(() -> editor.get().isFinishing());
        // The editor is taken through to destroy before the main activity restarts, in the order
        // Android uses when the top activity finishes.
        editor.pause().stop().destroy();
        host.restart().resume();
        UploadJobs.runScheduledUpload();
        // The typed name notes gains the .txt extension on the server.
        assertEquals("Written on the phone", UploadJobs.serverContent("/Shared/Projects/notes.txt"));
    }
}
