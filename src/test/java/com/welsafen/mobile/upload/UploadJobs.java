package com.welsafen.mobile.upload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.view.View;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.welsafen.mobile.R;
import com.welsafen.mobile.documentscanner.list.DocumentScannerActivity;
import com.welsafen.mobile.documentscanner.list.DocumentScannerPageItem;
import com.welsafen.mobile.directory.BrowseFolderTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.fileprovider.WelsafenFileProvider;
import com.welsafen.mobile.filesync.SystemJobs;
import com.welsafen.mobile.filesync.scheduler.FileSyncJobService;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.mobile.utils.ExternalStorageDirs;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

/** What the upload job tests share: the device's free space, the system's job run, the server's files. */
final class UploadJobs {

    private UploadJobs() {
    }

    /** A device with 1 GiB free where the app keeps its files (Robolectric reports none). */
    static void deviceHasFreeSpace() {
        Context context = ApplicationProvider.getApplicationContext();
        ShadowStatFs.registerStats(new ExternalStorageDirs(context).getExternalFilesDir(), 1 << 18, 1 << 18, 1 << 18);
    }

    /** The upload screen as the system picker's result opens it, for a file of the device and a folder. */
    static UploadViewController openPicked(File picked, String folder) {
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(context, UploadViewController.class)
                .setAction("com.welsafen.mobile.UPLOAD_FROM_PICKER")
                .setData(WelsafenFileProvider.provide(context, picked))
                .putExtra("com.welsafen.mobile.fileUploadPath", folder)
                .putExtra("com.welsafen.mobile.key.authenticated", AppUtils.getAuthKeyHash(context));
        UploadViewController screen = Robolectric.buildActivity(UploadViewController.class, intent).setup().get();
        Launcher.idle();
        return screen;
    }

    /** A camera app on the device, which the sheet's photo entry needs. */
    static void deviceHasCamera() {
        deviceHasAppFor(MediaStore.ACTION_IMAGE_CAPTURE);
    }

    /** An app on the device that answers the action (a camera, a sound recorder). */
    static void deviceHasAppFor(String action) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.app";
        app.activityInfo.name = "App";
        Shadows.shadowOf(ApplicationProvider.getApplicationContext().getPackageManager())
                .addResolveInfoForIntent(new Intent(action), app);
    }

    /**
     * Opens /Shared/Projects from the Files home, taps its "+" and the sheet's entry; gives the
     * Intent that the folder then started for a result (the camera, recorder or system picker).
     */
    static Intent fromPlusSheet(MainActivity main, int entry) {
        tapPlusSheet(main, entry);
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        Launcher.waitFor(() -> (started[0] = Shadows.shadowOf(main).getNextStartedActivityForResult()) != null);
        return started[0].intent;
    }

    /** In the folder /Shared/Projects (which holds plan.txt), taps the "+" sheet's entry, which shows its word. */
    static void tapPlusSheet(MainActivity main, int entry) {
        View view = openPlusSheet(main, entry).findViewById(entry);
        if (Launcher.visibleTexts(view).isEmpty()) throw new AssertionError("the entry shows no word");
        view.performClick();
    }

    /** In the folder /Shared/Projects (which holds plan.txt), opens the "+" sheet once its entry acts on a tap. */
    static android.app.Dialog openPlusSheet(MainActivity main, int entry) {
        String shared = main.getString(R.string.root_dir_shared);
        Launcher.waitFor(() -> BrowseFolderTest.listed(main, R.id.browse_recycler_view).contains(shared));
        BrowseFolderTest.clickRow(main, R.id.browse_recycler_view, shared);
        Launcher.waitFor(() -> BrowseFolderTest.listed(main, R.id.directory_list).contains("Projects"));
        BrowseFolderTest.clickRow(main, R.id.directory_list, "Projects");
        Launcher.waitFor(() -> BrowseFolderTest.listed(main, R.id.directory_list).contains("plan.txt"));
        main.findViewById(R.id.new_button).performClick();
        Launcher.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(entry).hasOnClickListeners());
        while (Shadows.shadowOf(main).getNextStartedActivityForResult() != null) {
            // what the main screen asked for on its start (permissions)
        }
        return ShadowDialog.getLatestDialog();
    }

    /** Runs the legacy upload job that the program gave the system's JobScheduler, as the system would. */
    static void runScheduledUpload() {
        SystemJobs.runScheduled(FileSyncJobService.class);
    }

    /** On the upload screen of a share into the app: the user opens /Shared, then its folder Projects, and uploads there. */
    static void uploadToShared(UploadViewController screen) {
        RecyclerView folders = screen.findViewById(R.id.upload_recycler_view);
        Launcher.waitFor(() -> row(folders, "Shared") != null);
        Launcher.tap(row(folders, "Shared"));
        Launcher.waitFor(() -> row(folders, "Projects") != null);
        Launcher.tap(row(folders, "Projects"));
        View next = screen.findViewById(R.id.upload_browser_continue);
        Launcher.waitFor(next::isEnabled);
        Launcher.tap(next);
        Launcher.idle();
        screen.findViewById(R.id.upload_button).performClick();
    }

    /** The list's row that shows the given name. */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Launcher.visibleTexts(row).contains(name)) return row;
        }
        return null;
    }

    /** The file's current content on the stand-in server once it is there (waits up to 20 s). */
    static String serverContent(String path) {
        Store.Domain acme = StandInServer.start().store().domain("acme");
        Launcher.waitFor(() -> acme.find(path) != null && acme.find(path).current() != null);
        return new String(acme.find(path).current().bytes);
    }

    /** The camera screen that the scanner opened gives back one page of the given size. */
    static void scanPage(DocumentScannerActivity scanner, int width, int height) throws Exception {
        ShadowActivity.IntentForResult[] camera = new ShadowActivity.IntentForResult[1];
        Launcher.waitFor(() -> (camera[0] = Shadows.shadowOf(scanner).getNextStartedActivityForResult()) != null);
        File photo = File.createTempFile("page", ".jpg");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        DocumentScannerPageItem page = new DocumentScannerPageItem(photo.getPath(), width, height, Collections.emptyList(), "", 0f);
        Shadows.shadowOf(scanner).receiveResult(camera[0].intent, Activity.RESULT_OK, new Intent().putExtra("camera-page-item-result", page));
        Launcher.idle();
    }

    /** The scanner's Proceed, then Upload on the upload screen; gives the page sizes of the PDF on the server. */
    static String scanToServer(DocumentScannerActivity scanner) throws Exception {
        Shadows.shadowOf(scanner).clickMenuItem(R.id.document_scanner_proceed);
        ShadowActivity.IntentForResult upload = Shadows.shadowOf(scanner).getNextStartedActivityForResult();
        UploadViewController screen = Robolectric.buildActivity(UploadViewController.class, upload.intent).setup().get();
        Launcher.idle();
        String name = screen.getFilesToUpload().get(0).getName();
        screen.findViewById(R.id.upload_button).performClick();
        UploadJobs.runScheduledUpload();

        UploadJobs.serverContent("/Private/alice/" + name);
        PDFBoxResourceLoader.init(scanner);
        StringBuilder sizes = new StringBuilder();
        try (PDDocument pdf = PDDocument.load(StandInServer.start().store().domain("acme").find("/Private/alice/" + name).current().bytes)) {
            for (int i = 0; i < pdf.getNumberOfPages(); i++) {
                PDRectangle page = pdf.getPage(i).getMediaBox();
                sizes.append(i == 0 ? "" : " ").append((int) page.getWidth()).append('x').append((int) page.getHeight());
            }
        }
        return sizes.toString();
    }
}
