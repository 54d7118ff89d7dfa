/*
 * The test opens search through the main screen's toolbar action and submits "txt" so that three
 * files are listed. It then deletes the local database row of notes.txt, using the path from the
 * presenter's view model rows. Next it calls onActivityResult as a returning preview would. The
 * list must lose notes.txt and still show the other two. texts reads the visible labels of the
 * result list.
 */
package com.welsafen.mobile.search;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.welsafen.mobile.R;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Back from a result's preview after the file left the local database, the search lists the other results. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class SearchRowGoneTest {

    @Test
    public void aResultGoneFromTheDatabaseLeavesTheOthersListed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        // The browse list appears once the main screen has loaded, so the toolbar menu is ready
        // for the search action.
        Launcher.waitFor(() -> main.findViewById(R.id.browse_recycler_view) != null);
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.search_input, 0);
        // The search action starts SearchActivity for a result. Robolectric records that intent,
        // and building the activity from it gives the search screen the same extras.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        Launcher.idle();
        ((SearchView) ((Toolbar) search.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search_input).getActionView()).setQuery("txt", true);
        // All three names must be listed before the deletion, so the later checks compare against
        // a full list.
        Launcher.waitFor(() -> texts(search).containsAll(List.of("plan.txt", "notes.txt", "Welcome.txt")));

        // Back from a preview (request 18) after the file has gone from the local database.
        for (FileRow row : SearchActivity.findPresenter(search).getSearchViewModel().fileRows) {
            // Only the row whose path ends in /notes.txt is deleted, and only from the local
            // directory database.
            if (row.getPath().endsWith("/notes.txt")) WelsafenAppObj.getDirDbHelper().deleteRowByPath(row.getPath());
        }
        // The direct call, with no data intent, triggers whatever the screen does on return from a
        // preview.
        search.onActivityResult(18, Activity.RESULT_OK, null);
        Launcher.waitFor(() -> !texts(search).contains("notes.txt"));
        // The other rows must survive, so a missing row does not empty the whole list.
        assertTrue(texts(search).containsAll(List.of("plan.txt", "Welcome.txt")));
    }

    private static List<String> texts(SearchActivity search) {
        View results = search.findViewById(R.id.search_recycler_view);
        // This gives an empty list until the result list is inflated, so waitFor keeps checking.
        return results == null ? List.of() : Launcher.visibleTexts(results);
    }
}
