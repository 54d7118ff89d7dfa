package com.welsafen.mobile.upload;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.welsafen.mobile.R;
import com.welsafen.mobile.documentscanner.list.DocumentScannerActivity;
import com.welsafen.mobile.documentscanner.list.DocumentScannerPageItem;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

/**
 * Scan to PDF through the scanner's page list: three pages come from the camera, the user removes the
 * last one and turns the first; the PDF on the server holds the two pages, the first one turned.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class ScanEditPagesTest {

    @Test
    public void removedPageIsLeftOutAndTurnedPageIsTurned() throws Exception {
        Launcher.logInAsAlice();
        UploadJobs.deviceHasFreeSpace();
        Context context = ApplicationProvider.getApplicationContext();
        DocumentScannerActivity scanner = Robolectric.buildActivity(DocumentScannerActivity.class,
                DocumentScannerActivity.callingIntent(context, "/Private/alice")).setup().get();
        shoot(scanner, 40, 60);
        scanner.findViewById(R.id.documentScannerAdd).performClick();
        shoot(scanner, 50, 30);
        scanner.findViewById(R.id.documentScannerAdd).performClick();
        shoot(scanner, 20, 20);
        Launcher.waitFor(() -> indicator(scanner, 1, 3) != null);

        // One page shows at a time: the user turns the first, swipes to the last and removes it.
        indicator(scanner, 1, 3).findViewById(R.id.documentScannerRotate).performClick();
        ((RecyclerView) scanner.findViewById(R.id.documentScannerPhotosView)).scrollToPosition(2);
        Launcher.waitFor(() -> indicator(scanner, 3, 3) != null);
        indicator(scanner, 3, 3).findViewById(R.id.documentScannerRemovePhoto).performClick();
        Launcher.waitFor(() -> indicator(scanner, 2, 2) != null || indicator(scanner, 1, 2) != null);
        shadowOf(scanner).clickMenuItem(R.id.document_scanner_proceed);
        ShadowActivity.IntentForResult upload = shadowOf(scanner).getNextStartedActivityForResult();
        UploadViewController screen = Robolectric.buildActivity(UploadViewController.class, upload.intent).setup().get();
        Launcher.idle();
        String name = screen.getFilesToUpload().get(0).getName();
        screen.findViewById(R.id.upload_button).performClick();
        UploadJobs.runScheduledUpload();

        UploadJobs.serverContent("/Private/alice/" + name);
        PDFBoxResourceLoader.init(context);
        try (PDDocument pdf = PDDocument.load(StandInServer.start().store().domain("acme").find("/Private/alice/" + name).current().bytes)) {
            assertEquals(2, pdf.getNumberOfPages());
            PDRectangle first = pdf.getPage(0).getMediaBox();
            PDRectangle second = pdf.getPage(1).getMediaBox();
            assertEquals("60x40 50x30", (int) first.getWidth() + "x" + (int) first.getHeight() + " "
                    + (int) second.getWidth() + "x" + (int) second.getHeight());
        }
    }

    /** The camera screen that the scanner opened gives back one page of the given size. */
    private static void shoot(DocumentScannerActivity scanner, int width, int height) throws Exception {
        ShadowActivity.IntentForResult[] camera = new ShadowActivity.IntentForResult[1];
        Launcher.waitFor(() -> (camera[0] = shadowOf(scanner).getNextStartedActivityForResult()) != null);
        File photo = File.createTempFile("page", ".jpg");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        DocumentScannerPageItem page = new DocumentScannerPageItem(photo.getPath(), width, height, Collections.emptyList(), "", 0f);
        shadowOf(scanner).receiveResult(camera[0].intent, Activity.RESULT_OK, new Intent().putExtra("camera-page-item-result", page));
        Launcher.idle();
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
