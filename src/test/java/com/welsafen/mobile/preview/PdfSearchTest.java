/*
 * Builds a two-page PDF with pdfbox-android, puts it on the server, opens it in the pager and
 * types "budget" into the PDF library's inline search. It then waits for the result count "1 / 1",
 * for the viewer to be on page index 1, and for the page-indicator toast to read page 2 of 2. The
 * setup runs in order: both libraries are initialized before any PDF work, and the file goes on
 * the server before its row is fetched.
 */
package com.welsafen.mobile.preview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.pspdfkit.PSPDFKit;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.search.PdfSearchViewInline;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.FileOpener;
import com.welsafen.mobile.openfile.OpenFileCommand;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

/** The PDF viewer's search finds a word of the second page, whatever its case, and turns the viewer to it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class PdfSearchTest {

    @Test
    public void searchTurnsToThePageOfTheWord() throws Exception {
        MainActivity main = OpenImageTest.mainActivity();
        // The app holds no PDF library key; the test sets the library up as a licensed build would.
        PSPDFKit.initialize(main, null);
        PDFBoxResourceLoader.init(main); // pdfbox-android reads its fonts from the app's assets
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (PDDocument pdf = new PDDocument()) {
            // Each string gets its own page. Only the second page has "Budget", with a capital B,
            // so finding the lowercase query checks that search ignores case.
            for (String words : new String[] {"Summary of the year", "The Budget for next year"}) {
                PDPage page = new PDPage();
                pdf.addPage(page);
                try (PDPageContentStream text = new PDPageContentStream(pdf, page)) {
                    text.beginText();
                    // A font must be set before showText; Helvetica is one of the standard 14
                    // fonts, so no font file is embedded.
                    text.setFont(PDType1Font.HELVETICA, 12);
                    // The baseline starts at x 50, y 700 in points on PDPage's default letter-size
                    // page (612 × 792), near the top left.
                    text.newLineAtOffset(50, 700);
                    text.showText(words);
                    text.endText();
                }
            }
            // Saved while the document is still open; the try block closes it afterwards.
            pdf.save(bytes);
        }
        StandInServer.start().store().domain("acme").putFile("/Private/alice/plan.pdf", bytes.toByteArray(), "alice", System.currentTimeMillis());
        FileRow row = OpenImageTest.fetch(main, "/Private/alice/plan.pdf");
        FileOpener.openFile(new OpenFileCommand(row, GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(row, main, false),
                false, OpenFileCommand.OpenSource.FILES, "test"), main, null, main.getSupportFragmentManager(), "test");
        ImagePagerViewController preview = Robolectric.buildActivity(ImagePagerViewController.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        PdfFragment[] pdf = new PdfFragment[1];
        Launcher.waitFor(() -> (pdf[0] = ViewPdfTest.find(preview.getSupportFragmentManager())) != null && pdf[0].getDocument() != null);

        // The search button puts the search field in the action bar; the word typed is found once, on page 2.
        shadowOf(preview).clickMenuItem(R.id.menu_preview_search);
        // The search menu item is expected to have put the library's inline search view in the
        // action bar's custom view slot, which this cast relies on.
        PdfSearchViewInline search = (PdfSearchViewInline) preview.getSupportActionBar().getCustomView();
        assertEquals(View.VISIBLE, search.getVisibility());
        ((EditText) search.findViewById(R.id.pspdf__search_edit_text_inline)).setText("budget");
        // "1 / 1" means one match, the first selected; page index 1 is the second page, since the
        // index is zero-based.
        Launcher.waitFor(() -> Launcher.visibleTexts(search).contains("1 / 1") && pdf[0].getPageIndex() == 1);
        // The indicator's arguments are one-based: page 2 of 2.
        Launcher.waitFor(() -> preview.getString(R.string.pdf_page_indicator, 2, 2).equals(ShadowToast.getTextOfLatestToast()));
    }
}
