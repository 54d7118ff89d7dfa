/*
 * Uses AnnotatePdfTest's helpers to open report.pdf, start the editor and draw an ink stroke. It
 * then saves the file as "report-notes", runs the upload job, and waits until
 * /Private/alice/report-notes.pdf exists on the server. The editor exists only after the pager's
 * edit button is clicked, so the helpers run in this order.
 */
package com.welsafen.mobile.preview;

import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.preview.edit.EditPdfActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An annotated PDF saved under a new name in the editor ("save as") goes up to the server as a new file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class PdfSaveAsTest {

    @Test
    public void saveAsUploadsANewFile() {
        MainActivity main = OpenImageTest.mainActivity();
        ImagePagerViewController preview = AnnotatePdfTest.open(main).get();
        preview.getEditPdf().performClick();
        EditPdfActivity editor = AnnotatePdfTest.editor(preview);
        AnnotatePdfTest.annotate(editor);
        editor.onSaveAsClick();
        // Lets the save-as dialog's fragment be added before it is looked up by its tag "2".
        Launcher.idle();
        DialogFragment dialog = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("2");
        ((EditText) dialog.requireView().findViewById(R.id.dialog_rename_edit_text)).setText("report-notes");
        dialog.requireView().findViewById(R.id.dialog_btn_right).performClick();
        // Nothing reaches the server until the upload job is run here.
        AnnotatePdfTest.runUpload(main);
        Launcher.waitFor(() -> StandInServer.start().store().domain("acme").find("/Private/alice/report-notes.pdf") != null);
    }
}
