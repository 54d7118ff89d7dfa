/*
 * Installs a package under the word processor's package name in the shadow package manager, opens
 * a 100-byte .docx in the image pager and uses "Open with". The sheet tagged "824" must list
 * exactly one entry, the word processor's string resource, and picking it must start an intent
 * whose data is an ms-word: URI containing the WOPI files path and the row's cloud id. Unlike
 * OpenInOtherAppTest, no intent filter is registered; only the package is installed.
 */
package com.welsafen.mobile.openfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.preview.ImagePagerViewController;
import com.welsafen.mobile.preview.OpenImageTest;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** With the word processor installed, "Open with" on a .docx lists it, and the pick opens the file in it by its cloud link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class OpenInWordTest {

    @Test
    public void docxOpensInTheInstalledWordProcessor() {
        StandInServer.start().store().domain("acme").putFile("/Private/alice/memo.docx", new byte[100], "alice", 0);
        MainActivity main = OpenImageTest.mainActivity();
        PackageInfo word = new PackageInfo();
        word.packageName = "com.microsoft.office.word";
        word.versionName = "16.0.8000.1000";
        // The application info gets the same package name as the package info, so both report one
        // package.
        word.applicationInfo = new ApplicationInfo();
        word.applicationInfo.packageName = word.packageName;
        shadowOf(main.getPackageManager()).installPackage(word);

        FileRow row = OpenImageTest.fetch(main, "/Private/alice/memo.docx");
        FileOpener.openFile(new OpenFileCommand(row, GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(row, main, false),
                false, OpenFileCommand.OpenSource.FILES, "test"), main, null, main.getSupportFragmentManager(), "test");
        ImagePagerViewController preview = Robolectric.buildActivity(ImagePagerViewController.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();

        shadowOf(preview).clickMenuItem(R.id.menu_preview_open_with);
        // The fragment's view is awaited as well, because requireView below throws while the view
        // is missing.
        Launcher.waitFor(() -> preview.getSupportFragmentManager().findFragmentByTag("824") != null
                && preview.getSupportFragmentManager().findFragmentByTag("824").getView() != null);
        RecyclerView list = Launcher.find(preview.getSupportFragmentManager().findFragmentByTag("824").requireView(), RecyclerView.class);
        Launcher.waitFor(() -> list.getChildCount() > 0);
        // The whole list's texts are compared as a list, so exactly one entry may be shown.
        assertEquals(List.of(preview.getString(R.string.microsoft_word)), Launcher.visibleTexts(list));
        list.getChildAt(0).performClick();
        Intent[] office = new Intent[1];
        // Intents without data are skipped; the pick is expected to start one whose data is the
        // link.
        Launcher.waitFor(() -> (office[0] = shadowOf(preview).getNextStartedActivity()) != null && office[0].getData() != null);
        String uri = office[0].getData().toString();
        // The URI is the assertion message, so a failure prints it.
        assertTrue(uri, uri.startsWith("ms-word:") && uri.contains("/msoffice/wopi/files/" + row.getCloudId()));
    }
}
