package com.welsafen.mobile.preview;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.preview.edit.EditPdfActivity;
import com.welsafen.mobile.preview.edit.EditPdfFile;
import com.welsafen.mobile.preview.fragment.DownloadingPreviewFragment;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.InputStream;

import app.jaldetro.state.DraftStore;

/** The editor's draft of an unsaved annotation is offered when the PDF is opened again, and restored into the editor. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class PdfDraftTest {

    @Test
    public void unsavedAnnotationIsOfferedAndRestored() throws Exception {
        MainActivity main = OpenImageTest.mainActivity();
        ActivityController<ImagePagerViewController> first = AnnotatePdfTest.open(main);
        first.get().getEditPdf().performClick();
        EditPdfActivity editor = AnnotatePdfTest.editor(first.get());
        first.pause().stop(); // the editor covers the pager, as on a device
        AnnotatePdfTest.annotate(editor);
        // The app ends here, unsaved (closing the editor would drop the draft); the draft is kept.
        String cloudId = ((EditPdfFile) editor.getIntent().getSerializableExtra("com.welsafen.mobile.preview.edit.EXTRA_EDIT_PDF_FILE")).getCloudId();
        Launcher.waitFor(() -> ((DraftStore<?, ?>) KoinJavaComponent.get(DraftStore.class)).contains(cloudId));

        ImagePagerViewController again = AnnotatePdfTest.open(main).get();
        Fragment pdf = again.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DownloadingPreviewFragment).findFirst().get();
        DialogFragment[] offer = new DialogFragment[1];
        Launcher.waitFor(() -> (offer[0] = (DialogFragment) pdf.getChildFragmentManager().findFragmentByTag("3")) != null);
        assertTrue(Launcher.visibleTexts(offer[0].requireView()).contains("Backup dialog title report.pdf"));
        offer[0].requireView().findViewById(R.id.dialog_btn_right).performClick();

        EditPdfActivity restored = AnnotatePdfTest.editor(again);
        // The draft holds the annotation drawn onto its first page (the blank server file has no image).
        try (InputStream in = restored.getContentResolver().openInputStream(restored.getDocument().getUri());
             PDDocument draft = PDDocument.load(in)) {
            assertTrue(draft.getPage(0).getResources().getXObjectNames().iterator().hasNext());
        }
    }
}
