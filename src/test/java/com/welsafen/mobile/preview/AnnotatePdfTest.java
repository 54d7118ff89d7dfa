package com.welsafen.mobile.preview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.pspdfkit.PSPDFKit;
import com.pspdfkit.annotations.InkAnnotation;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.filesync.scheduler.FileSyncJobService;
import com.welsafen.mobile.filesync.scheduler.SyncJobScheduler;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.FileOpener;
import com.welsafen.mobile.openfile.OpenFileCommand;
import com.welsafen.mobile.preview.edit.EditPdfActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * A PDF opened in the pager is annotated in the editor (its Annotations item, on in acme's workgroup) and
 * saved; the annotated file goes up to the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class AnnotatePdfTest {

    @Test
    public void annotatedPdfIsSavedAndUploaded() {
        MainActivity main = OpenImageTest.mainActivity();
        ImagePagerViewController preview = open(main).get();
        preview.getEditPdf().performClick();
        EditPdfActivity editor = editor(preview);
        annotate(editor);
        int before = StandInServer.start().store().domain("acme").find("/Private/alice/report.pdf").versions.size();
        editor.onSaveClick();
        runUpload(main);
        Launcher.waitFor(() -> StandInServer.start().store().domain("acme").find("/Private/alice/report.pdf").versions.size() > before);
    }

    /** Opens report.pdf in the pager (the PDF library set up as a licensed build would) and waits for its document. */
    static ActivityController<ImagePagerViewController> open(MainActivity main) {
        PSPDFKit.initialize(main, null);
        // As on Android, temporary files go to the app's cache (which the file provider names).
        System.setProperty("java.io.tmpdir", main.getCacheDir().getPath());
        FileRow row = OpenImageTest.fetch(main, "/Private/alice/report.pdf");
        FileOpener.openFile(new OpenFileCommand(row, GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(row, main, false),
                false, OpenFileCommand.OpenSource.FILES, "test"), main, null, main.getSupportFragmentManager(), "test");
        ActivityController<ImagePagerViewController> preview = Robolectric.buildActivity(ImagePagerViewController.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup();
        Launcher.waitFor(() -> ViewPdfTest.find(preview.get().getSupportFragmentManager()) != null
                && ViewPdfTest.find(preview.get().getSupportFragmentManager()).getDocument() != null);
        return preview;
    }

    /** Opens the editor that the pager started, with its document. */
    static EditPdfActivity editor(ImagePagerViewController preview) {
        Intent[] edit = new Intent[1];
        Launcher.waitFor(() -> (edit[0] = shadowOf(preview).getNextStartedActivity()) != null
                && edit[0].getComponent() != null && edit[0].getComponent().getClassName().equals(EditPdfActivity.class.getName()));
        EditPdfActivity editor = Robolectric.buildActivity(EditPdfActivity.class, edit[0]).setup().get();
        Launcher.waitFor(() -> editor.getDocument() != null);
        return editor;
    }

    /** The toolbar's Annotations item, then an ink stroke on the first page (the PDF library stand-in draws no page to draw on). */
    static void annotate(EditPdfActivity editor) {
        Menu menu = ((Toolbar) editor.findViewById(R.id.toolbar)).getMenu();
        Launcher.waitFor(() -> menu.findItem(R.id.annotations) != null);
        menu.performIdentifierAction(R.id.annotations, 0);
        Launcher.idle();
        editor.getDocument().getAnnotationProvider().addAnnotationToPage(new InkAnnotation(0, new RectF(10, 10, 50, 50),
                List.of(List.of(new PointF(10, 10), new PointF(50, 50))), 0xff0000ff, 2));
    }

    /** The upload is a job for the system's scheduler; here the test runs it as the system would. */
    static void runUpload(MainActivity main) {
        JobScheduler jobs = main.getSystemService(JobScheduler.class);
        Launcher.waitFor(() -> jobs.getPendingJob(SyncJobScheduler.JobType.UPLOAD.getJobId()) != null);
        Robolectric.setupService(FileSyncJobService.class).onStartJob(new JobParameters(null, null,
                SyncJobScheduler.JobType.UPLOAD.getJobId(), null, null, null, 0, false, false, false, null, null, null));
    }
}
