/*
 * Skips the scanner screens. It writes a blank 40x60 RGB JPEG with desktop ImageIO, wraps it as a
 * single DocumentScannerPageItem, and builds the upload screen with
 * callingIntentFromDocumentScanner and the private folder path. The name the screen lists for its
 * first file is read before the upload button is pressed. The server copy under that name must
 * begin with the PDF header.
 */
package com.welsafen.mobile.upload;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.welsafen.mobile.R;
import com.welsafen.mobile.documentscanner.list.DocumentScannerPageItem;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

/** Scan to PDF: the scanner's pages go to the upload screen, which makes one PDF and sends it to the folder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class ScanToPdfUploadTest {

    @Test
    public void scannedPagesLandAsOnePdf() throws Exception {
        Launcher.logInAsAlice();
        UploadJobs.deviceHasFreeSpace();
        Context context = ApplicationProvider.getApplicationContext();
        // createTempFile puts the page in the JVM's temporary directory, not the app's cache.
        File page = File.createTempFile("page", ".jpg");
        ImageIO.write(new BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB), "jpg", page);
        ArrayList<DocumentScannerPageItem> pages = new ArrayList<>();
        // The width and height given match the image written above.
        pages.add(new DocumentScannerPageItem(page.getPath(), 40, 60, Collections.emptyList(), "", 0f));

        UploadViewController screen = Robolectric.buildActivity(UploadViewController.class,
                UploadViewController.callingIntentFromDocumentScanner(context, "/Private/alice", pages)).setup().get();
        Launcher.idle();
        // The PDF's name is read from the screen, since the program chooses it. The file list must
        // hold at least one entry by now, or get(0) throws.
        String name = screen.getFilesToUpload().get(0).getName();
        screen.findViewById(R.id.upload_button).performClick();
        UploadJobs.runScheduledUpload();

        // Every PDF file starts with the bytes %PDF; only this prefix is checked, not the pages.
        assertTrue(UploadJobs.serverContent("/Private/alice/" + name).startsWith("%PDF"));
    }
}
