package com.welsafen.mobile.upload;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.welsafen.linkfiles.ui.create.CreateLinkFileActivity;
import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Create a link file in a folder from its "+" sheet: the link file screen makes it, the folder writes and uploads it there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class CreateLinkFileTest {

    @Test
    public void linkFileLandsInTheFolder() {
        Store.Domain acme = StandInServer.start().store().domain("acme");
        // Both flags are put into the domain's features before MainActivity is built, so they are
        // in place when the main screen and its sheet set up. CreateTextFileTest sets neither flag
        // and expects no link-file entry.
        acme.features.put("mobile.documentsLinkFilesEnabled", true);
        acme.features.put("documents.LinkFilesEnabled", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        UploadJobs.deviceHasFreeSpace();
        Intent create = UploadJobs.fromPlusSheet(main, R.id.container_create_link_file);
        CreateLinkFileActivity screen = Robolectric.buildActivity(CreateLinkFileActivity.class, create).setup().get();
        ((EditText) screen.findViewById(R.id.text_url)).setText("https://example.com/site");
        ((EditText) screen.findViewById(R.id.text_url_name)).setText("Site");
        // Lets queued main-looper work settle after the text changes, before the menu action reads
        // the fields.
        Launcher.idle();
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // Fires the first item of the toolbar menu by whatever id it has, as a tap on it would. It
        // relies on the wanted action being at index 0.
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        Launcher.waitFor(screen::isFinishing);
        // The same intent that started the create screen is passed back, so the main activity can
        // match the result to its request. The result intent is the one the finishing screen set.
        shadowOf(main).receiveResult(create, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        UploadJobs.runScheduledUpload();

        // The typed name Site becomes the file name Site.url. The body is a section header and one
        // URL key, joined by a single newline.
        assertEquals("[InternetShortcut]\nURL=https://example.com/site", UploadJobs.serverContent("/Shared/Projects/Site.url"));
    }
}
