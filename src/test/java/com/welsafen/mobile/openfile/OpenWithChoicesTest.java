package com.welsafen.mobile.openfile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.preview.ImagePagerViewController;
import com.welsafen.mobile.preview.OpenImageTest;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The other ways to open a file: with no app for the file the pager says it can't be opened; with one, "Open with" hands it over at once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class OpenWithChoicesTest {

    @Test
    public void noAppSaysSoAndASingleAppGetsTheFileAtOnce() throws Exception {
        MainActivity main = OpenImageTest.mainActivity();
        FileRow row = OpenImageTest.fetch(main, "/Private/alice/photo.png");
        FileOpener.openFile(new OpenFileCommand(row, GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(row, main, false),
                false, OpenFileCommand.OpenSource.FILES, "test"), main, null, main.getSupportFragmentManager(), "test");
        ImagePagerViewController preview = Robolectric.buildActivity(ImagePagerViewController.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();

        // No app on the phone views PNG pictures.
        shadowOf(preview).clickMenuItem(R.id.menu_preview_open_with);
        Launcher.waitFor(() -> Launcher.visibleTexts(preview.getWindow().getDecorView()).contains(preview.getString(R.string.cannot_open_file_msg)));

        // One app does: the file goes to it without a list to pick from.
        ComponentName viewer = OpenInOtherAppTest.app(main, "org.example.viewer");
        shadowOf(preview).clickMenuItem(R.id.menu_preview_open_with);
        Intent[] view = new Intent[1];
        Launcher.waitFor(() -> (view[0] = shadowOf(preview).getNextStartedActivity()) != null && viewer.equals(view[0].getComponent()));
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
    }
}
