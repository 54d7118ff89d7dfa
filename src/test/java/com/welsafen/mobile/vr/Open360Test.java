/*
 * Opens a fetched picture through FileOpener and builds the image pager from the intent main
 * started for a result. It reports OpenGL ES 2.0 and the media-location permission, then opens the
 * pager's "more" sheet and taps its 360° entry. The intent that starts must name
 * OpenIn360PreviewActivity. The preview built from it must show a MonoscopicView with a square
 * bitmap.
 */
package com.welsafen.mobile.vr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.FileOpener;
import com.welsafen.mobile.openfile.OpenFileCommand;
import com.welsafen.mobile.preview.ImagePagerViewController;
import com.welsafen.mobile.preview.OpenImageTest;
import com.welsafen.mobile.vr.rendering.MonoscopicView;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A picture in the preview pager, its "more", the sheet's 360° entry: the 360° view gets the server's picture as its bitmap. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class Open360Test {

    @Test
    public void pictureOpensInThe360ViewFromThePagersMore() {
        MainActivity main = OpenImageTest.mainActivity();
        FileRow row = OpenImageTest.fetch(main, "/Private/alice/photo.png");
        // A one-row mutable list that the supplier passed to FileOpener returns as the set of
        // files to page through.
        java.util.ArrayList<FileRow> rows = new java.util.ArrayList<>(java.util.List.of(row));
        // FileOpener starts the pager for a result, the same way a file-list tap would.
        FileOpener.openFile(new OpenFileCommand(row, GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(row, main, false),
                false, OpenFileCommand.OpenSource.FILES, "test"), main, () -> rows, main.getSupportFragmentManager(), "test");
        // The pager is built from the exact intent main started, so its extras match those of a
        // real open.
        ImagePagerViewController pager = Robolectric.buildActivity(ImagePagerViewController.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        // The device's part: OpenGL ES 2.0, as the 360° view asks, and the media permission the user granted.
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        // The GL version is set on main's ActivityManager before the sheet is built, so the 360°
        // entry can be offered.
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_MEDIA_LOCATION);

        Launcher.tap(pager.findViewById(R.id.image_pager_more));
        // The "more" tap adds the sheet under the tag "ACTIONS"; the test waits for it before
        // casting it.
        Launcher.waitFor(() -> pager.getSupportFragmentManager().findFragmentByTag("ACTIONS") != null);
        DialogFragment sheet = (DialogFragment) pager.getSupportFragmentManager().findFragmentByTag("ACTIONS");
        RecyclerView actions = Launcher.find(sheet.getDialog().getWindow().getDecorView(), RecyclerView.class);
        String open360 = pager.getString(R.string.ffactions_360preview);
        // The 360° entry may lie below the fold, so the list is scrolled to its last item and the
        // clock advanced until that entry is laid out.
        actions.scrollToPosition(actions.getAdapter().getItemCount() - 1);
        Launcher.waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return Launcher.visibleTexts(actions).contains(open360);
        });
        // Every laid-out child that shows the entry's text is clicked.
        for (int i = 0; i < actions.getChildCount(); i++) {
            if (Launcher.visibleTexts(actions.getChildAt(i)).contains(open360)) actions.getChildAt(i).performClick();
        }
        Intent intent = shadowOf(pager).getNextStartedActivity();
        assertEquals(OpenIn360PreviewActivity.class.getName(), intent.getComponent().getClassName());

        OpenIn360PreviewActivity preview = Robolectric.buildActivity(OpenIn360PreviewActivity.class, intent).setup().get();
        // A one-slot array lets the lambda keep the view it found.
        MonoscopicView[] view = new MonoscopicView[1];
        // Picasso hands its results over in batches after a delay on the main looper's clock.
        Launcher.waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return (view[0] = Launcher.find(preview.getWindow().getDecorView(), MonoscopicView.class)) != null;
        });
        // getBitmap is read only after the view exists, and the picture from the server must load
        // as a square bitmap.
        assertEquals(preview.getBitmap().getWidth(), preview.getBitmap().getHeight());
    }
}
