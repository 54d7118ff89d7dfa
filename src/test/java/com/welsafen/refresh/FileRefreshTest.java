package com.welsafen.refresh;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsafen.mobile.R;
import com.welsafen.mobile.actionpanel.fileactions.ActionsStarter;
import com.welsafen.mobile.common.ui.listing.FileListingAdapter;
import com.welsafen.mobile.common.ui.listing.RecentsFragment;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.offline.MarkOfflineTest;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import com.welsafen.mobile.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * An offline file quickly opened in an Office app from the recent files is
 * checked again when the user comes back, and the server's newer version is downloaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class FileRefreshTest {

    @Test
    public void offlineFileEditedInOfficeIsDownloadedOnReturn() throws Exception {
        Store.Domain acme = StandInServer.start().store().domain("acme");
        acme.putFile("/Shared/Plan.docx", "first draft".getBytes(StandardCharsets.UTF_8), "alice", System.currentTimeMillis());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup();
        MainActivity main = controller.get();
        MarkOfflineTest.markOffline(main, MarkOfflineTest.fileRow(main, "/Shared/Plan.docx"));
        File local = AppUtils.getLocalFile(main, 1, "/Shared/Plan.docx");
        Launcher.waitFor(() -> "first draft".equals(content(local)));

        // a long press on the file in the recent files (what its row's long-click listener calls), then "Open in Word" in the action panel
        int[] at = {-1};
        Launcher.waitFor(() -> {
            RecyclerView shown = main.findViewById(R.id.recents_list);
            List<FileRow> rows = shown == null ? List.of() : ((FileListingAdapter) shown.getAdapter()).getData();
            for (int i = 0; i < rows.size(); i++) if ("Plan.docx".equals(rows.get(i).getName())) at[0] = i;
            return at[0] >= 0;
        });
        RecyclerView list = main.findViewById(R.id.recents_list);
        ((FileListingAdapter) list.getAdapter()).getItemClickDelegate().itemLongPressed(at[0]);
        Launcher.idle();
        RecentsFragment recents = recents(main.getSupportFragmentManager());
        ((ActionsStarter) RecentsFragment.getActionsStarter(recents)).onQuickOpenInSelected(true);

        // edited in Word, the server holds a new version; the user comes back to the app
        acme.putFile("/Shared/Plan.docx", "second draft".getBytes(StandardCharsets.UTF_8), "alice", System.currentTimeMillis() + 1000);
        controller.pause().resume();
        Launcher.waitFor(() -> "second draft".equals(content(local)));
    }

    private static String content(File file) {
        try {
            return Files.readString(file.toPath());
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** The recent files' fragment, wherever the main screen holds it. */
    public static RecentsFragment recents(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            RecentsFragment found = f instanceof RecentsFragment ? (RecentsFragment) f : recents(f.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }
}
