/*
 * Opens report.pdf from alice's listing, builds the preview pager from the intent MainActivity
 * started for result, and waits until a PdfFragment somewhere in its fragment tree has a loaded
 * document. The document must have two pages, and exactly one DownloadingPreviewFragment must sit
 * at the pager's top level.
 */
package com.welsafen.mobile.preview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pspdfkit.PSPDFKit;
import com.pspdfkit.ui.PdfFragment;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.FileOpener;
import com.welsafen.mobile.openfile.OpenFileCommand;
import com.welsafen.mobile.preview.fragment.DownloadingPreviewFragment;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A PDF opens in the pager, is downloaded from the server and shown by the PDF fragment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class ViewPdfTest {

    @Test
    public void pdfIsDownloadedAndShownWithItsPages() {
        MainActivity main = OpenImageTest.mainActivity();
        // The app holds no PDF library key; the test sets the library up as a licensed build would.
        PSPDFKit.initialize(main, null);
        FileRow row = OpenImageTest.fetch(main, "/Private/alice/report.pdf");
        FileOpener.openFile(new OpenFileCommand(row, GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(row, main, false),
                false, OpenFileCommand.OpenSource.FILES, "test"), main, null, main.getSupportFragmentManager(), "test");

        ImagePagerViewController preview = Robolectric.buildActivity(ImagePagerViewController.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("report.pdf", preview.getSupportActionBar().getTitle().toString());
        PdfFragment[] pdf = new PdfFragment[1];
        // The fragment may be nested, so each poll searches the whole tree and also waits for the
        // document, which loads after the fragment appears.
        Launcher.waitFor(() -> (pdf[0] = find(preview.getSupportFragmentManager())) != null && pdf[0].getDocument() != null);
        assertEquals(2, pdf[0].getDocument().getPageCount());
        // Counts only the top-level fragments, not children.
        assertEquals(1, preview.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DownloadingPreviewFragment).count());
    }

    /**
     * Depth-first search: each fragment is returned if it is a PdfFragment, otherwise its child
     * fragments are searched; the result is null when no fragment in the tree is one, including an
     * empty manager.
     */
    static PdfFragment find(FragmentManager fragments) {
        for (Fragment f : fragments.getFragments()) {
            PdfFragment found = f instanceof PdfFragment ? (PdfFragment) f : find(f.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }
}
