package com.welsafen.mobile.homepage;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The Files tab's home page shows the root folders to browse (the user's own under her full name) and the recent files of the server. */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so that the Recents list shows all of the server's files at once.
@Config(application = StartTest.App.class, qualifiers = "h2000dp")
public class FilesHomeTest {

    @Test
    public void homeShowsRootFoldersAndRecents() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        Launcher.waitFor(() -> texts(activity, R.id.recents_list).contains("plan.txt"));
        assertTrue(texts(activity, R.id.recents_list).containsAll(List.of("Welcome.txt", "notes.txt")));
        List<String> folders = texts(activity, R.id.browse_recycler_view);
        assertTrue(folders.toString(), folders.containsAll(List.of(activity.getString(R.string.root_dir_shared), "Alice Archer")));
    }

    private static List<String> texts(MainActivity activity, int id) {
        View view = activity.findViewById(id);
        return view == null ? List.of() : Launcher.visibleTexts(view);
    }
}
