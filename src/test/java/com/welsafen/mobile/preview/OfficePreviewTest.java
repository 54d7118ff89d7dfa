/*
 * Builds a minimal .docx in memory, puts it on the server and opens it from the folder list. It
 * then checks that the pager shows a one-page PDF whose bytes hold the document's text as a PDF
 * text-show operator. The open helper uploads the file, logs in, fetches the row, calls openFile
 * and sets up the pager, and it checks the pager's title before the test waits for the PDF
 * fragment.
 */
package com.welsafen.mobile.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.pspdfkit.PSPDFKit;
import com.pspdfkit.ui.PdfFragment;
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

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** An office file opens in the pager as the server's converted PDF. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class OfficePreviewTest {

    @Test
    public void officeFileIsShownAsTheServersConvertedPdf() throws Exception {
        // The archive holds only word/document.xml with a single paragraph, and no other package
        // parts.
        ByteArrayOutputStream docx = new ByteArrayOutputStream();
        // Closing the zip stream writes the archive's central directory, so the bytes are read
        // only after the try block ends.
        try (ZipOutputStream zip = new ZipOutputStream(docx)) {
            zip.putNextEntry(new ZipEntry("word/document.xml"));
            zip.write("<w:document><w:body><w:p><w:r><w:t>Site plan, phase two</w:t></w:r></w:p></w:body></w:document>".getBytes());
        }
        ImagePagerViewController preview = open("/Private/alice/plan.docx", docx.toByteArray());
        PdfFragment[] pdf = new PdfFragment[1];
        // The one-slot array keeps the fragment found inside the lambda for the assertions that
        // follow.
        Launcher.waitFor(() -> (pdf[0] = ViewPdfTest.find(preview.getSupportFragmentManager())) != null && pdf[0].getDocument() != null);
        assertEquals(1, pdf[0].getDocument().getPageCount());
        // The page shown holds the document's text, as the server's converter laid it out.
        try (InputStream in = preview.getContentResolver().openInputStream(pdf[0].getDocument().getUri())) {
            // ISO-8859-1 maps every byte to exactly one char, so the binary parts of the PDF
            // decode without loss. The raw "(text) Tj" operator is then matched as it appears in
            // the page's content.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1).contains("(Site plan, phase two) Tj"));
        }
    }

    /** The file, put on the server, opened as from the folder list (PDF library set up as a licensed build would). */
    static ImagePagerViewController open(String path, byte[] bytes) {
        // The file must be on the server before fetch, since the row is read from the server. It
        // is stored as alice's, with the current time.
        StandInServer.start().store().domain("acme").putFile(path, bytes, "alice", System.currentTimeMillis());
        MainActivity main = OpenImageTest.mainActivity();
        PSPDFKit.initialize(main, null);
        FileRow row = OpenImageTest.fetch(main, path);
        FileOpener.openFile(new OpenFileCommand(row, GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(row, main, false),
                false, OpenFileCommand.OpenSource.FILES, "test"), main, null, main.getSupportFragmentManager(), "test");
        ImagePagerViewController preview = Robolectric.buildActivity(ImagePagerViewController.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        // The expected title is the last path segment: for "/Private/alice/plan.docx",
        // lastIndexOf('/') points just before "plan.docx". For a path with no slash it is -1 + 1 =
        // 0, giving the whole path.
        assertEquals(path.substring(path.lastIndexOf('/') + 1), preview.getSupportActionBar().getTitle().toString());
        return preview;
    }
}
