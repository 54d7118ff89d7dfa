/*
 * The test puts proposal.txt under /Shared/Projects on the server, logs in as Alice and opens
 * SearchActivity with the default filter. It submits "pro", which matches both the folder and the
 * file. It then opens the type filter dialog, clicks its folders radio button and lets the main
 * looper run past the dialog's delayed close. The results must keep Projects and drop
 * proposal.txt. results reads the visible labels of the result list, and radio finds a button by
 * its label anywhere in a nested view tree.
 */
package com.welsafen.mobile.search;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import app.search.SearchFilterDefaults;

import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/** The file type filter of the search screen narrows the server's results to folders. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class SearchFilterTest {

    @Test
    public void typeFilterKeepsOnlyFolders() {
        // This creates both a Projects folder and proposal.txt, two names that match the query
        // "pro".
        StandInServer.start().store().domain("acme").putFile("/Shared/Projects/proposal.txt", "p".getBytes(), "alice", 0);
        Launcher.logInAsAlice();
        Intent intent = SearchActivity.getStartIntent(ApplicationProvider.getApplicationContext(), "", null, SearchFilterDefaults.DEFAULT_FILTER, true);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        Launcher.idle();
        ((SearchView) ((Toolbar) search.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search_input).getActionView()).setQuery("pro", true);
        // Both names must first show unfiltered, so the later check proves the filter removed the
        // file.
        Launcher.waitFor(() -> results(search).containsAll(List.of("Projects", "proposal.txt")));

        search.findViewById(R.id.button_type_filter).performClick();
        Launcher.idle();
        // This is null if the click did not show the dialog, and then the next line throws.
        DialogFragment dialog = (DialogFragment) search.getSupportFragmentManager().findFragmentByTag("SearchFileTypeDialog");
        // radio returns null when no button carries the label, which makes performClick throw.
        radio((ViewGroup) dialog.requireView(), search.getString(R.string.search_filter_folders)).performClick();
        // The dialog closes itself 100 ms after the choice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Both conditions must hold at once: the folder stays and the file is gone.
        Launcher.waitFor(() -> results(search).contains("Projects") && !results(search).contains("proposal.txt"));
    }

    private static List<String> results(SearchActivity search) {
        View results = search.findViewById(R.id.search_recycler_view);
        // findViewById gives null until the list is inflated; an empty list lets waitFor keep
        // checking instead of throwing.
        return results == null ? List.of() : Launcher.visibleTexts(results);
    }

    private static RadioButton radio(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // contentEquals compares the label with the button's CharSequence text, which need not
            // be a String.
            if (child instanceof RadioButton && text.contentEquals(((RadioButton) child).getText())) return (RadioButton) child;
            // A match inside a nested group is searched again to return it, so the first matching
            // button in child order, depth first, wins.
            if (child instanceof ViewGroup && radio((ViewGroup) child, text) != null) return radio((ViewGroup) child, text);
        }
        // Null means this subtree has no button with that text; the caller one level up moves on
        // to its next child.
        return null;
    }
}
