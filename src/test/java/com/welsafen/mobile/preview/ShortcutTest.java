/*
 * Writes a file shortcut to /Shared/Projects/plan.txt into alice's private folder and opens it
 * from the listing, then waits until the text editor is started with that cloud path.
 * openShortcutToPlan is shared with the rotation and leave-the-app tests, which open the same
 * shortcut under other lifecycles.
 */
package com.welsafen.mobile.preview;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.FileOpener;
import com.welsafen.mobile.openfile.OpenFileCommand;
import com.welsafen.mobile.text.TextEditorActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

/** A file shortcut opens the file it names (here a text file, in the text editor). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class ShortcutTest {

    @Test
    public void fileShortcutOpensItsTarget() {
        MainActivity main = OpenImageTest.mainActivity();
        openShortcutToPlan(main);

        Intent[] started = new Intent[1];
        // Each poll takes the next recorded started activity, so intents for other screens are
        // passed over until the text editor's arrives; the path extra is read under its key as
        // spelled.
        Launcher.waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null && started[0].getComponent() != null
                && started[0].getComponent().getClassName().equals(TextEditorActivity.class.getName())
                && "/Shared/Projects/plan.txt".equals(started[0].getStringExtra("com.welsafen.moile.cloudpath")));
    }

    /** Puts a shortcut to /Shared/Projects/plan.txt in alice's private folder and opens it as a tap on its row does. */
    static void openShortcutToPlan(MainActivity main) {
        Store.Domain acme = StandInServer.start().store().domain("acme");
        String target = acme.find("/Shared/Projects/plan.txt").id;
        acme.putFile("/Private/alice/plan.welsafen_f", ("{\"group_id\":\"" + target + "\"}").getBytes(StandardCharsets.UTF_8),
                "alice", System.currentTimeMillis());
        // The row is fetched from the listing so the open goes through the same command a tap
        // builds.
        FileRow row = OpenImageTest.fetch(main, "/Private/alice/plan.welsafen_f");
        FileOpener.openFile(new OpenFileCommand(row, GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(row, main, false),
                false, OpenFileCommand.OpenSource.FILES, "test"), main, null, main.getSupportFragmentManager(), "test");
    }
}
