/*
 * Writes a folder shortcut whose JSON names the id of /Shared/Projects, opens it from alice's
 * listing, and polls the main activity's adapter until the files tab shows that folder's path. The
 * two static helpers write a shortcut file and open a row as a tap does; ShortcutTargetGoneTest
 * reuses them.
 */
package com.welsafen.mobile.preview;



import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.directory.FragmentDirectory;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.MasterTabHostKt;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.FileOpener;
import com.welsafen.mobile.openfile.OpenFileCommand;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

import kotlin.Unit;

/** A folder shortcut opens its folder on the files tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class ShortcutFolderTest {

    @Test
    public void folderShortcutOpensTheFolderOnTheFilesTab() {
        Store.Domain acme = StandInServer.start().store().domain("acme");
        shortcut(acme, "/Private/alice/Projects.welsafen_d", "{\"folder_id\":\"" + acme.find("/Shared/Projects").id + "\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        Launcher.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("f0") != null); // the files tab is laid out
        open(main, "/Private/alice/Projects.welsafen_d");
        String[] shown = {null};
        // Each poll reads the folder fragment the adapter holds at that moment; the one-slot array
        // carries its path out of the callback, and it is null while no folder fragment exists.
        Launcher.waitFor(() -> {
            main.getAdapter(adapter -> {
                FragmentDirectory folder = MasterTabHostKt.getFragmentDirectoryOrNull(adapter);
                shown[0] = folder == null ? null : folder.getPath();
                // The callback is a Kotlin function returning Unit, so from Java it must return
                // Unit.INSTANCE.
                return Unit.INSTANCE;
            });
            return "/Shared/Projects".equals(shown[0]);
        });
    }

    static void shortcut(Store.Domain acme, String path, String json) {
        // The JSON is stored as UTF-8 bytes owned by alice, stamped with the current time.
        acme.putFile(path, json.getBytes(StandardCharsets.UTF_8), "alice", System.currentTimeMillis());
    }

    static void open(MainActivity main, String path) {
        FileRow row = OpenImageTest.fetch(main, path);
        FileOpener.openFile(new OpenFileCommand(row, GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(row, main, false),
                false, OpenFileCommand.OpenSource.FILES, "test"), main, null, main.getSupportFragmentManager(), "test");
    }
}
