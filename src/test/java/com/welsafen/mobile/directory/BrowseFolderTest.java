package com.welsafen.mobile.directory;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/** From the Files home, open a root folder of the server (its subfolder that a standard user may reach marked so), then a subfolder, then go up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class BrowseFolderTest {

    @Test
    public void opensFoldersAndGoesUp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        String shared = activity.getString(R.string.root_dir_shared);
        Launcher.waitFor(() -> listed(activity, R.id.browse_recycler_view).contains(shared));
        clickRow(activity, R.id.browse_recycler_view, shared);

        Launcher.waitFor(() -> listed(activity, R.id.directory_list).containsAll(List.of("Projects", "Welcome.txt")));
        // a folder that a standard user (bob) may reach shows alice, an admin, its standard-user access indicator
        assertTrue(indicatorShown(activity, R.id.directory_list, "Projects", R.id.icon_standard_user_access));
        clickRow(activity, R.id.directory_list, "Projects");
        Launcher.waitFor(() -> listed(activity, R.id.directory_list).contains("plan.txt"));
        assertFalse(listed(activity, R.id.directory_list).contains("Welcome.txt"));

        activity.onBackPressed();
        Launcher.waitFor(() -> listed(activity, R.id.directory_list).contains("Welcome.txt"));
        assertTrue(listed(activity, R.id.directory_list).contains("Projects"));
    }

    public static List<String> listed(MainActivity activity, int list) {
        View view = activity.findViewById(list);
        return view == null ? List.of() : Launcher.visibleTexts(view);
    }

    /** Taps the row of the list that shows the text. */
    public static void clickRow(MainActivity activity, int list, String text) {
        RecyclerView recycler = activity.findViewById(list);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            if (Launcher.visibleTexts(row).contains(text)) {
                row.performClick();
                Launcher.idle();
                return;
            }
        }
        throw new AssertionError("No row " + text);
    }

    /** Whether the row of the list that shows the text shows its indicator view of that id, with a size. */
    public static boolean indicatorShown(MainActivity activity, int list, String text, int indicator) {
        RecyclerView recycler = activity.findViewById(list);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            if (Launcher.visibleTexts(row).contains(text)) return row.findViewById(indicator).isShown() && row.findViewById(indicator).getHeight() > 0;
        }
        throw new AssertionError("No row " + text);
    }
}
