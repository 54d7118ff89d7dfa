/*
 * Scans one 40x60 page, waits for its single list item, and taps its thumbnail to open the preview
 * screen for a result. Three presses of the rotate item and a press of up finish the preview. The
 * test checks RESULT_OK before passing the result intent back to the scanner by hand. scanToServer
 * must then report the page with its width and height swapped.
 */
package com.welsafen.mobile.upload;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.welsafen.mobile.R;
import com.welsafen.mobile.documentscanner.list.DocumentScannerActivity;
import com.welsafen.mobile.documentscanner.list.preview.DocumentScannerImagePreviewActivity;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Scan to PDF, the page preview: a page turned three times in its preview comes back turned and lands so in the PDF on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class ScanPreviewPageTest {

    @Test
    public void pageTurnedInPreviewLandsTurned() throws Exception {
        Launcher.logInAsAlice();
        UploadJobs.deviceHasFreeSpace();
        DocumentScannerActivity scanner = Robolectric.buildActivity(DocumentScannerActivity.class,
                DocumentScannerActivity.callingIntent(ApplicationProvider.getApplicationContext(), "/Private/alice")).setup().get();
        UploadJobs.scanPage(scanner, 40, 60);
        RecyclerView pages = scanner.findViewById(R.id.documentScannerPhotosView);
        // The thumbnail is taken from child 0, so the page must be bound first.
        Launcher.waitFor(() -> pages.getChildCount() == 1);

        pages.getChildAt(0).findViewById(R.id.documentScannerThumbnail).performClick();
        // Takes the intent the thumbnail started for a result, to match the result handed back
        // later.
        ShadowActivity.IntentForResult opened = shadowOf(scanner).getNextStartedActivityForResult();
        DocumentScannerImagePreviewActivity preview = Robolectric.buildActivity(DocumentScannerImagePreviewActivity.class, opened.intent).setup().get();
        // After the three presses the page's width and height are swapped: the 40x60 scan is
        // expected as 60x40 below.
        shadowOf(preview).clickMenuItem(R.id.document_scanner_preview_rotate);
        shadowOf(preview).clickMenuItem(R.id.document_scanner_preview_rotate);
        shadowOf(preview).clickMenuItem(R.id.document_scanner_preview_rotate);
        // Leaving by the up arrow, not by back, is the path that must still report RESULT_OK with
        // the turned page.
        shadowOf(preview).clickMenuItem(android.R.id.home);
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        shadowOf(scanner).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        // Lets the scanner apply the returned page before the PDF is made.
        Launcher.idle();

        assertEquals("60x40", UploadJobs.scanToServer(scanner));
    }
}
