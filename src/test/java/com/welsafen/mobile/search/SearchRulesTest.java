/*
 * The test logs in as Alice and opens SearchActivity from its start intent with an empty query and
 * the default filter. It submits "ab" and waits for the too-few-characters message anywhere in the
 * window. Then it checks that the search fragment is still on the stack.
 */
package com.welsafen.mobile.search;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.test.core.app.ApplicationProvider;

import app.search.SearchFilterDefaults;

import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rule searches rest on: a query takes 3 to 100 characters; a shorter one shows why and leaves the history open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class SearchRulesTest {

    @Test
    public void tooShortQueryShowsTheLengthRule() {
        Launcher.logInAsAlice();
        Intent intent = SearchActivity.getStartIntent(ApplicationProvider.getApplicationContext(), "", null, SearchFilterDefaults.DEFAULT_FILTER, true);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        Launcher.idle();
        ((SearchView) ((Toolbar) search.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search_input).getActionView()).setQuery("ab", true);
        // The whole decor view is searched, not just the result list, because the message can
        // appear anywhere on the screen.
        Launcher.waitFor(() -> Launcher.visibleTexts(search.getWindow().getDecorView()).contains(search.getString(R.string.search_too_few_characters)));
        // Two characters fall below the minimum of 3, so the search fragment must remain on the
        // stack.
        assertTrue(search.isSearchFragmentOnStack());
    }
}
