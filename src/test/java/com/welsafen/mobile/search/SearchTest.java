/*
 * The test taps the search icon in the main screen's toolbar and checks that the started intent
 * targets SearchActivity. It builds SearchActivity from that intent, types "txt" into the query
 * box and submits it with the keyboard action. All three matching files must then be listed.
 * menuItemView finds the view the toolbar shows for a menu item, and texts reads the result
 * labels.
 */
package com.welsafen.mobile.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionMenuView;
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

/** The toolbar's search opens the search screen, a query lists the server's matching files. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class SearchTest {

    @Test
    public void searchListsTheServersMatches() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        Launcher.waitFor(() -> main.findViewById(R.id.browse_recycler_view) != null);
        // A finger on the toolbar's search icon.
        Launcher.tap(menuItemView((Toolbar) main.findViewById(R.id.toolbar), R.id.search_input));
        // The main screen starts search for a result, so the recorded entry is the for-result
        // wrapper and .intent is the launch intent.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        Launcher.idle();
        // The query box shown in the toolbar: touched, typed into, and sent with the keyboard's search key.
        EditText query = Launcher.find(search.findViewById(R.id.toolbar), SearchView.class).findViewById(androidx.appcompat.R.id.search_src_text);
        // The box is tapped first, as a finger would, so it has focus before text goes in.
        Launcher.tap(query);
        query.setText("txt");
        // IME_ACTION_SEARCH submits the query as the keyboard's search key does.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The test waits for one name, then checks the other two against a list that is already
        // filled.
        Launcher.waitFor(() -> texts(search).contains("plan.txt"));
        assertTrue(texts(search).containsAll(List.of("Welcome.txt", "notes.txt")));
    }

    /** The view the toolbar shows for the menu item. */
    private static View menuItemView(Toolbar toolbar, int itemId) {
        // Only items the toolbar shows as icons are children of the ActionMenuView; items in the
        // overflow are not.
        ActionMenuView menu = Launcher.find(toolbar, ActionMenuView.class);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View child = menu.getChildAt(i);
            // getItemData gives the MenuItem behind the view, whose id is matched here.
            if (child instanceof ActionMenuItemView && ((ActionMenuItemView) child).getItemData().getItemId() == itemId) {
                return child;
            }
        }
        // This is reached when the item is absent or sits in the overflow, and the message names
        // the id.
        throw new AssertionError("the toolbar shows no item " + itemId);
    }

    private static List<String> texts(SearchActivity search) {
        View results = search.findViewById(R.id.search_recycler_view);
        // This gives an empty list until the result list is inflated, so waitFor keeps checking.
        return results == null ? List.of() : Launcher.visibleTexts(results);
    }
}
