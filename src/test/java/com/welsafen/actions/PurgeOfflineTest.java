/*
 * Logs in as Alice, marks Welcome.txt offline with MarkOfflineTest's helpers, then adds the
 * Offline tab fragment to the main activity by hand and resumes it. Tapping purge and confirming
 * must clear the file's local flag in the directory database and remove its row from the tab.
 */
package com.welsafen.actions;

import androidx.fragment.app.Fragment;

import com.welsafen.mobile.R;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.MasterTabType;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.offline.MarkOfflineTest;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Offline tab's "remove all", once confirmed, drops every local copy. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class PurgeOfflineTest {

    @Test
    public void removeAllDropsTheLocalCopies() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        MarkOfflineTest.markOffline(main, MarkOfflineTest.fileRow(main, "/Shared/Welcome.txt"));

        Fragment tab = MasterTabType.OFFLINE.createFragment();
        // commitNow attaches the tab synchronously, so requireView works right after.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ((com.welsafen.mobile.PauseResumeListener) tab).onResumeFragment();
        // The tab fills its list only once resumed, so the listing is awaited after the resume
        // call.
        Launcher.waitFor(() -> Launcher.visibleTexts(tab.requireView()).contains("Welcome.txt"));

        Launcher.tap(tab.requireView().findViewById(R.id.purge));
        Actions.confirm(tab.getChildFragmentManager(), 842);
        // The database flag is checked first, then the tab's view, which must drop the row once
        // the local copy is gone.
        Launcher.waitFor(() -> !WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath("/Shared/Welcome.txt").isLocal());
        Launcher.waitFor(() -> !Launcher.visibleTexts(tab.requireView()).contains("Welcome.txt"));
    }
}
