/*
 * Opens a CAD drawing and follows it into AutocadActivity. The store gets a .dwg of ten zero bytes
 * under alice's private folder, and mobile.OdaPreviewEnabled is set before the activity is built.
 * FileOpener is then called with a command built from the fetched row. The started intent must
 * name AutocadActivity. The new activity first shows the install fragment, and after the download
 * tap it shows the preview fragment with its GL surface and three texts.
 */
package com.welsafen.autocad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welsafen.autocad.state.AutocadInstallFragment;
import com.welsafen.autocad.state.AutocadPreviewFragment;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.FileOpener;
import com.welsafen.mobile.openfile.OpenFileCommand;
import com.welsafen.mobile.preview.OpenImageTest;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A CAD drawing opens in AutocadActivity; with no viewer pack installed it offers the pack, whose download leads to the drawing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class OpenCadJobTest {

    @Test
    public void opensADrawingOnceTheViewerPackIsDownloaded() {
        Store.Domain acme = StandInServer.start().store().domain("acme");
        acme.putFile("/Private/alice/plan.dwg", new byte[10], "alice", 0);
        // The feature is set before the activity is built and logged in.
        acme.features.put("mobile.OdaPreviewEnabled", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        FileRow row = OpenImageTest.fetch(main, "/Private/alice/plan.dwg");
        FileOpener.openFile(new OpenFileCommand(row, GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(row, main, false),
                false, OpenFileCommand.OpenSource.FILES, "test"), main, null, main.getSupportFragmentManager(), "test");
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it found. getNextStartedActivity
        // consumes each intent, so MainActivity starts are skipped until another activity is
        // started.
        Launcher.waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null && !next[0].getComponent().getClassName().endsWith("MainActivity"));
        assertEquals(AutocadActivity.class.getName(), next[0].getComponent().getClassName());

        AutocadActivity cad = Robolectric.buildActivity(AutocadActivity.class, next[0]).setup().get();
        // No viewer pack is installed on this device: the viewer suggests downloading it.
        Launcher.waitFor(() -> cad.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof AutocadInstallFragment);
        assertTrue(cad.findViewById(R.id.text_download).isShown());
        // Online, a tap has Play download the pack; once it is installed, the drawing is downloaded and opened (Ready).
        cad.findViewById(R.id.text_download).performClick();
        Launcher.waitFor(() -> cad.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof AutocadPreviewFragment
                && cad.findViewById(R.id.gl_surface).isShown());
        // The list is in visible order: the file name, then the drawing label, then the loading
        // text.
        assertEquals(List.of("plan.dwg", cad.getString(R.string.autocad_drawing), cad.getString(R.string.autocad_loading)),
                Launcher.visibleTexts(cad.getWindow().getDecorView()));
    }
}
