/*
 * Starts FilePickerProxy with a GET_CONTENT request for any openable type, and it must forward to
 * MainActivity for a result. MainActivity is built from that intent, a text file is opened through
 * FileOpener, and the test waits for an intent addressed back to FilePickerProxy, which is
 * delivered to the proxy as a new intent. The proxy must then hold RESULT_OK and a result URI
 * whose content equals the server's current bytes of the file.
 */
package com.welsafen.mobile.openfile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.welsafen.mobile.FilePickerProxy;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.preview.OpenImageTest;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.InputStream;

/** Opening a file in picker mode: another app asks for a file; the one the user opens is downloaded and handed back instead of previewed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class PickForAnotherAppTest {

    @Test
    public void openedFileGoesBackToTheAppThatAsked() throws Exception {
        Launcher.logInAsAlice();
        ActivityController<FilePickerProxy> picker = Robolectric.buildActivity(FilePickerProxy.class,
                new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)).setup();
        Intent toMain = shadowOf(picker.get()).getNextStartedActivityForResult().intent;
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // The lifecycle is driven to resume by hand, without the visible() step that setup() adds.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).create().start().postCreate(null).resume().get();

        FileRow row = OpenImageTest.fetch(main, "/Private/alice/notes.txt");
        FileOpener.openFile(new OpenFileCommand(row, GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(row, main, false),
                false, OpenFileCommand.OpenSource.FILES, "test"), main, null, main.getSupportFragmentManager(), "test");
        Intent[] back = new Intent[1];
        // Intents with no component are skipped before the class name is compared, so implicit
        // intents cannot throw here.
        Launcher.waitFor(() -> (back[0] = shadowOf(main).getNextStartedActivity()) != null
                && back[0].getComponent() != null && FilePickerProxy.class.getName().equals(back[0].getComponent().getClassName()));
        // newIntent hands the reply to the existing proxy instance, whose result is then read.
        picker.newIntent(back[0]);

        assertEquals(Activity.RESULT_OK, shadowOf(picker.get()).getResultCode());
        // The returned content is read in full and compared as text with the server's current
        // version.
        try (InputStream in = picker.get().getContentResolver().openInputStream(shadowOf(picker.get()).getResultIntent().getData())) {
            assertEquals(new String(StandInServer.start().store().domain("acme").find("/Private/alice/notes.txt").current().bytes),
                    new String(in.readAllBytes()));
        }
    }
}
