/*
 * Puts a server picture in the preview pager, waits until its bitmap is drawn, then taps the
 * pager's edit item and checks that a PdfActivity is started with a file Uri. The file behind that
 * Uri must then become non-empty. The main activity and the file's row come from OpenImageTest's
 * helpers, and each step needs the one before it: the pager's intent exists only after openFile,
 * and the edit item is tapped only once the picture shows.
 */
package com.welsafen.mobile.preview;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pspdfkit.PSPDFKit;
import com.pspdfkit.ui.PdfActivity;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.FileOpener;
import com.welsafen.mobile.openfile.OpenFileCommand;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The pager's edit action opens the picture in the PDF library's image editor (which saves the
 * picture itself; the library is a stand-in here, so the test ends at the hand-over).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class AnnotateImageTest {

    @Test
    public void pictureOpensInTheImageEditor() {
        MainActivity main = OpenImageTest.mainActivity();
        PSPDFKit.initialize(main, null);
        FileRow row = OpenImageTest.fetch(main, "/Private/alice/photo.png");
        // A one-element list, returned by the supplier given to openFile below; the PDF tests pass
        // null in that place instead.
        java.util.ArrayList<FileRow> rows = new java.util.ArrayList<>(java.util.List.of(row));
        FileOpener.openFile(new OpenFileCommand(row, GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(row, main, false),
                false, OpenFileCommand.OpenSource.FILES, "test"), main, () -> rows, main.getSupportFragmentManager(), "test");
        // Robolectric records the pager's start instead of launching it, so the test builds the
        // activity itself from the recorded intent; setup() takes it through create, start and
        // resume.
        ImagePagerViewController preview = Robolectric.buildActivity(ImagePagerViewController.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        android.widget.ImageView image = Launcher.find(preview.getWindow().getDecorView(), com.github.chrisbanes.photoview.PhotoView.class);
        Launcher.waitFor(() -> {
            // Each check of the condition advances the main looper's clock by 100 ms, so posts
            // delayed on the main thread get to run between checks.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return image.getDrawable() instanceof android.graphics.drawable.BitmapDrawable;
        });

        shadowOf(preview).clickMenuItem(R.id.menu_preview_image_edit);
        Launcher.idle();
        // A one-slot array lets the lambda keep the intent it took, since a captured local must be
        // effectively final.
        Intent[] edit = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so any started intent for another
        // component is used up here until one aimed at PdfActivity comes.
        Launcher.waitFor(() -> (edit[0] = shadowOf(preview).getNextStartedActivity()) != null
                && edit[0].getComponent() != null && edit[0].getComponent().getClassName().equals(PdfActivity.class.getName()));
        // The library's editor gets the shown picture as a file Uri (the local copy, else the cached preview picture).
        android.net.Uri picture = (android.net.Uri) edit[0].getExtras().keySet().stream().map(edit[0].getExtras()::get)
                .filter(v -> v instanceof android.net.Uri && "file".equals(((android.net.Uri) v).getScheme())).findFirst().get();
        // File.length() gives 0 for a file that does not exist yet, so this one check covers both
        // the file not being created and it still being empty.
        Launcher.waitFor(() -> new java.io.File(picture.getPath()).length() > 0);
    }
}
