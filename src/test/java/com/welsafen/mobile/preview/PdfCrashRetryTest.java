/*
 * Opens the same PDF twice from the folder list. The first pager reaches a loaded document and is
 * then left resumed, never paused or destroyed. The second pager for the same row must show a
 * bottom-button dialog with five texts and no document until the dialog's left button is pressed,
 * after which the document loads. Private helpers open a row into a new pager, read the PDF
 * fragment's document, and search the fragment tree for the dialog.
 */
package com.welsafen.mobile.preview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pspdfkit.PSPDFKit;
import com.pspdfkit.ui.PdfFragment;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.FileOpener;
import com.welsafen.mobile.openfile.OpenFileCommand;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * A PDF whose viewing never finished last time (the app died while showing it: its pager was
 * never paused) is not shown at once: the page warns; "Try again" shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class PdfCrashRetryTest {

    @Test
    public void pdfThatCrashedTheViewerWarnsThenShowsOnTryAgain() {
        MainActivity main = OpenImageTest.mainActivity();
        // The app holds no PDF library key; the test sets the library up as a licensed build would.
        PSPDFKit.initialize(main, null);
        FileRow row = OpenImageTest.fetch(main, "/Private/alice/report.pdf");
        // setup() leaves this pager resumed, and nothing later pauses it.
        ImagePagerViewController died = open(main, row);
        // The first pager must actually hold its document before the second open.
        Launcher.waitFor(() -> document(died) != null);

        ImagePagerViewController preview = open(main, row);
        WelsafenBottomButtonsDialog[] warning = new WelsafenBottomButtonsDialog[1];
        // Beyond the fragment being added, its view must exist and be shown on screen, so the
        // check waits for all three.
        Launcher.waitFor(() -> (warning[0] = find(preview.getSupportFragmentManager())) != null && warning[0].getView() != null
                && warning[0].getView().isShown());
        // The list is compared in order, so the texts must appear in this order on the dialog:
        // close, title, message, try again, open in.
        assertEquals(List.of(preview.getString(R.string.close), preview.getString(R.string.preview_crash_title), preview.getString(R.string.preview_crash_message),
                preview.getString(R.string.try_again), preview.getString(R.string.open_in_ellipsis)),
                Launcher.visibleTexts(warning[0].requireView()));
        // While the warning is shown, the pager's PDF fragment holds no document, or no PDF
        // fragment exists at all.
        assertEquals(null, document(preview));
        // The test relies on the left button being the one that goes on to show the PDF.
        warning[0].requireView().findViewById(R.id.dialog_btn_left).performClick();
        Launcher.waitFor(() -> document(preview) != null);
    }

    /**
     * Each call records a new start of the pager, which getNextStartedActivityForResult takes;
     * every call therefore builds a fresh pager for the row.
     */
    private static ImagePagerViewController open(MainActivity main, FileRow row) {
        FileOpener.openFile(new OpenFileCommand(row, GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(row, main, false),
                false, OpenFileCommand.OpenSource.FILES, "test"), main, null, main.getSupportFragmentManager(), "test");
        return Robolectric.buildActivity(ImagePagerViewController.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
    }

    /**
     * Returns null when there is no PDF fragment yet, as well as when the fragment has no
     * document; callers only compare the result with null.
     */
    private static Object document(ImagePagerViewController preview) {
        PdfFragment pdf = ViewPdfTest.find(preview.getSupportFragmentManager());
        return pdf == null ? null : pdf.getDocument();
    }

    /**
     * Searches depth first through each fragment's child fragments, in the order getFragments
     * lists them. It returns the first dialog found, or null for a tree with none, including an
     * empty manager.
     */
    private static WelsafenBottomButtonsDialog find(FragmentManager fragments) {
        for (Fragment f : fragments.getFragments()) {
            WelsafenBottomButtonsDialog found = f instanceof WelsafenBottomButtonsDialog ? (WelsafenBottomButtonsDialog) f : find(f.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }
}
