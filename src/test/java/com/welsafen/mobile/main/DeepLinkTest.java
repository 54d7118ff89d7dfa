package com.welsafen.mobile.main;

import static com.welsafen.mobile.directory.BrowseFolderTest.listed;

import android.content.Intent;
import android.net.Uri;

import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A link to a folder of the server, carried into MainActivity, opens that folder in the Files tab; a link to a missing one says so. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class DeepLinkTest {

    @Test
    public void folderLinkOpensTheFolder() {
        String id = StandInServer.start().store().domain("acme").find("/Shared/Projects").id;
        Intent main = Launcher.logInAsAlice().setData(Uri.parse("https://acme.welsafen.com/navigate/folder/" + id));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Launcher.waitFor(() -> listed(activity, R.id.directory_list).contains("plan.txt"));

        // a link to a folder id the server doesn't have: the app's own message, not the generic one
        MainActivity missing = Robolectric.buildActivity(MainActivity.class, new Intent(main).setData(Uri.parse("https://acme.welsafen.com/navigate/folder/no-such-id"))).setup().get();
        Launcher.waitFor(() -> Launcher.visibleTexts(missing.getWindow().getDecorView()).contains(missing.getString(R.string.folder_details_deeplink_file_not_exist_message)));
    }
}
