/*
 * Scans two pages of different sizes, 40x60 and then 50x30, opens the arrange screen for a result,
 * and reorders the pages through the adapter calls a drag would make. The proceed menu item
 * finishes the arrange screen with RESULT_OK, and its result intent is handed back to the scanner
 * by hand. scanToServer's string is then compared with the two sizes in their new order. Because
 * the sizes differ, that string shows which page comes first.
 */
package com.welsafen.mobile.upload;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.welsafen.mobile.R;
import com.welsafen.mobile.documentscanner.list.DocumentScannerActivity;
import com.welsafen.mobile.documentscanner.list.arrange.DocumentScannerArrangeActivity;
import com.welsafen.mobile.documentscanner.list.arrange.PageArrangeAdapter;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Scan to PDF, the arrange screen: two scanned pages swapped there land in the PDF on the server in their new order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class ScanArrangePagesTest {

    @Test
    public void pagesDraggedInTheArrangeScreenLandInTheNewOrder() throws Exception {
        Launcher.logInAsAlice();
        UploadJobs.deviceHasFreeSpace();
        DocumentScannerActivity scanner = Robolectric.buildActivity(DocumentScannerActivity.class,
                DocumentScannerActivity.callingIntent(ApplicationProvider.getApplicationContext(), "/Private/alice")).setup().get();
        UploadJobs.scanPage(scanner, 40, 60);
        // Tapped between the two scans so the second scan adds a page; the wait on the grid below
        // expects two children.
        scanner.findViewById(R.id.documentScannerAdd).performClick();
        UploadJobs.scanPage(scanner, 50, 30);

        scanner.findViewById(R.id.documentScannerArrange).performClick();
        // Takes the intent the arrange control started for a result. The same intent is passed
        // back when the result is delivered.
        ShadowActivity.IntentForResult opened = shadowOf(scanner).getNextStartedActivityForResult();
        DocumentScannerArrangeActivity arrange = Robolectric.buildActivity(DocumentScannerArrangeActivity.class, opened.intent).setup().get();
        RecyclerView grid = arrange.findViewById(R.id.documentScannerArrangeView);
        // Both pages must be bound in the grid before the adapter is moved.
        Launcher.waitFor(() -> grid.getChildCount() == 2);
        // A long-press drag of the first page onto the second, as ItemTouchHelper reports it to the adapter.
        PageArrangeAdapter pages = (PageArrangeAdapter) grid.getAdapter();
        // The move swaps positions 0 and 1, and onItemMoved then closes the drag, in the same
        // order as a real drop.
        pages.onItemMove(0, 1);
        pages.onItemMoved();
        shadowOf(arrange).clickMenuItem(R.id.document_scanner_arrange_proceed);
        // The result code is checked before the hand-off, so a cancelled arrange screen fails here
        // rather than at the server check.
        assertEquals(Activity.RESULT_OK, shadowOf(arrange).getResultCode());
        shadowOf(scanner).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(arrange).getResultIntent());
        // Lets the scanner apply the returned order before the PDF is made.
        Launcher.idle();

        // The order is the reverse of the scan order: the 50x30 page from the second scan comes
        // first, then 40x60.
        assertEquals("50x30 40x60", UploadJobs.scanToServer(scanner));
    }
}
