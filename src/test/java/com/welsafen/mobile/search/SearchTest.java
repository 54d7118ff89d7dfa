package com.welsafen.mobile.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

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

/** Job 6: the toolbar's search opens the search screen, a query lists the server's matching files. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class SearchTest {

    @Test
    public void searchListsTheServersMatches() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        Launcher.waitFor(() -> main.findViewById(R.id.browse_recycler_view) != null);
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.search_input, 0);
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        Launcher.idle();
        // The query box: the search item's action view in the toolbar.
        ((SearchView) ((Toolbar) search.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search_input).getActionView()).setQuery("txt", true);
        Launcher.waitFor(() -> texts(search).contains("plan.txt"));
        assertTrue(texts(search).containsAll(List.of("Welcome.txt", "notes.txt")));
    }

    private static List<String> texts(SearchActivity search) {
        View results = search.findViewById(R.id.search_recycler_view);
        return results == null ? List.of() : Launcher.visibleTexts(results);
    }
}
