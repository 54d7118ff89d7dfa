package com.welsafen.mobile.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.welsafen.mobile.R;
import com.welsafen.mobile.documentscanner.list.DocumentScannerActivity;
import com.welsafen.mobile.documentscanner.list.crop.DocumentScannerCropActivity;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Scan to PDF through the scanner's page list: three pages come from the camera, the user turns the
 * first and removes the last; the PDF on the server holds the two pages, the first one turned. Its crop
 * opens the crop screen on the page, which its up arrow leaves unchanged.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class ScanEditPagesTest {

    @Test
    public void removedPageIsLeftOutAndTurnedPageIsTurned() throws Exception {
        Launcher.logInAsAlice();
        UploadJobs.deviceHasFreeSpace();
        DocumentScannerActivity scanner = Robolectric.buildActivity(DocumentScannerActivity.class,
                DocumentScannerActivity.callingIntent(ApplicationProvider.getApplicationContext(), "/Private/alice")).setup().get();
        UploadJobs.scanPage(scanner, 40, 60);
        scanner.findViewById(R.id.documentScannerAdd).performClick();
        UploadJobs.scanPage(scanner, 50, 30);
        scanner.findViewById(R.id.documentScannerAdd).performClick();
        UploadJobs.scanPage(scanner, 20, 20);
        Launcher.waitFor(() -> indicator(scanner, 3, 3) != null);

        // One page shows at a time, the newest first: the user swipes back to the first and turns it,
        // then swipes to the last and removes it.
        ((RecyclerView) scanner.findViewById(R.id.documentScannerPhotosView)).scrollToPosition(0);
        Launcher.waitFor(() -> indicator(scanner, 1, 3) != null);
        indicator(scanner, 1, 3).findViewById(R.id.documentScannerRotate).performClick();
        indicator(scanner, 1, 3).findViewById(R.id.documentScannerCrop).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(scanner).getNextStartedActivityForResult();
        DocumentScannerCropActivity cropping = Robolectric.buildActivity(DocumentScannerCropActivity.class, crop.intent).setup().get();
        assertTrue(cropping.findViewById(R.id.documentScannerCropImage).isShown());
        shadowOf(cropping).clickMenuItem(android.R.id.home);
        assertTrue(cropping.isFinishing());
        ((RecyclerView) scanner.findViewById(R.id.documentScannerPhotosView)).scrollToPosition(2);
        Launcher.waitFor(() -> indicator(scanner, 3, 3) != null);
        indicator(scanner, 3, 3).findViewById(R.id.documentScannerRemovePhoto).performClick();
        Launcher.waitFor(() -> indicator(scanner, 2, 2) != null || indicator(scanner, 1, 2) != null);

        assertEquals("60x40 50x30", UploadJobs.scanToServer(scanner));
    }

    /** The listed page that shows "page n of count", or null. */
    private static View indicator(DocumentScannerActivity scanner, int n, int count) {
        RecyclerView pages = scanner.findViewById(R.id.documentScannerPhotosView);
        String text = scanner.getString(R.string.document_scanner_page_indicator, n, count);
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (Launcher.visibleTexts(pages.getChildAt(i)).contains(text)) return pages.getChildAt(i);
        }
        return null;
    }
}
