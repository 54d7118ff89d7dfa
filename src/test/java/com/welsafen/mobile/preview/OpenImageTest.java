package com.welsafen.mobile.preview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.api.services.FileService;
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

/** A tap on an image in the folder list opens it in the preview pager, drawn from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class OpenImageTest {

    @Test
    public void imageOpensInThePagerWithTheServersPicture() {
        MainActivity main = mainActivity();
        FileRow row = fetch(main, "/Private/alice/photo.png");
        java.util.ArrayList<FileRow> rows = new java.util.ArrayList<>(java.util.List.of(row));
        FileOpener.openFile(new OpenFileCommand(row, GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(row, main, false),
                false, OpenFileCommand.OpenSource.FILES, "test"), main, () -> rows, main.getSupportFragmentManager(), "test");

        Intent pager = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ImagePagerViewController.class.getName(), pager.getComponent().getClassName());
        ImagePagerViewController preview = Robolectric.buildActivity(ImagePagerViewController.class, pager).setup().get();
        assertEquals("photo.png", preview.getSupportActionBar().getTitle().toString());
        ImageView image = Launcher.find(preview.getWindow().getDecorView(), com.github.chrisbanes.photoview.PhotoView.class);
        // Picasso hands its results over in batches after a delay on the main looper's clock.
        Launcher.waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return image.getDrawable() instanceof BitmapDrawable;
        });
        // The server's picture, a square, fitted to the screen's width.
        android.graphics.Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(preview.getResources().getDisplayMetrics().widthPixels, shown.getHeight());
        assertEquals(shown.getWidth(), shown.getHeight());
    }

    /**
     * MainActivity created and resumed, its window not yet drawn: the tabs (another part's) stay
     * out of the way, as they do once a preview covers them.
     */
    public static MainActivity mainActivity() {
        return Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).create().start().postCreate(null).resume().get();
    }

    /** The row of a file on the server, as the program fetches and stores it. */
    public static FileRow fetch(android.content.Context context, String path) {
        FileRow[] row = new FileRow[1];
        new FileService(context).getFileByPath(path).subscribe(r -> row[0] = r);
        Launcher.waitFor(() -> row[0] != null);
        return row[0];
    }
}
