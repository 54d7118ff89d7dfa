/*
 * Opens the More tab's Customize list and drives its drag-and-drop callback directly, as
 * ItemTouchHelper would, instead of sending touches. Moving Notifications onto Bookmarks is
 * refused with the maximum-reached message and leaves the stored tab order empty; then Workflows
 * is dragged onto Notifications, after which Workflows leaves the bottom bar, Bookmarks stays, and
 * the stored order lists Workflows after More. The tall h1200dp screen keeps every row laid out,
 * since row only searches rows that have views.
 */
package com.welsafen.garverio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welsafen.mobile.R;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.navtabs.NavTabType;

/** More, Customize: Workflows dragged off the bottom bar leaves the bar and is stored after the More tab; a fourth tab on the bar is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class CustomizeNavigationTest {

    @Test
    public void movesATabOffTheBar() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation);
        // Waits until the bar has the More item before selecting it.
        Launcher.waitFor(() -> nav.getMenu().findItem(R.id.menu_menu) != null);
        nav.setSelectedItemId(R.id.menu_menu);
        Launcher.waitFor(() -> activity.findViewById(R.id.customize_button) != null);
        // The customize button is looked up only after the More screen has shown it.
        activity.findViewById(R.id.customize_button).performClick();
        Launcher.idle();
        RecyclerView list = activity.findViewById(R.id.recycler_main);
        String workflows = activity.getString(R.string.bottom_navigation_menu_workflows);
        Launcher.waitFor(() -> Launcher.visibleTexts(list).contains(workflows));

        // What ItemTouchHelper does with a drag. A fourth tab on the bar is refused, and nothing is stored.
        ItemTouchHelper.Callback drag = callback(list);
        String notifications = activity.getString(R.string.notifications_title);
        // onMove must return false for this move, and clearView, which ends a drag, then shows the
        // limit message.
        RecyclerView.ViewHolder refused = row(list, notifications);
        assertFalse(drag.onMove(list, refused, row(list, activity.getString(R.string.bottom_navigation_menu_bookmarks))));
        drag.clearView(list, refused);
        Launcher.idle();
        assertTrue(Launcher.visibleTexts(activity.getWindow().getDecorView()).contains(activity.getString(StringResources.reached_maximum_of_items_in_nav_bar)));
        // An empty stored array means the refused move saved no order.
        assertEquals(0, ServiceLocator.getLegacyCurrentUserPrefsManager().get(GarveRioPref.NavTabItems.INSTANCE).length);

        // Workflows dragged below the bar's divider, onto Notifications.
        RecyclerView.ViewHolder source = row(list, workflows);
        // The drag is started with onSelectedChanged and ended with IDLE and clearView, so the
        // callback sees the same full sequence a real drag gives it.
        drag.onSelectedChanged(source, ItemTouchHelper.ACTION_STATE_DRAG);
        assertTrue(drag.onMove(list, source, row(list, notifications)));
        drag.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        drag.clearView(list, source);
        // Polls until the bar drops the Workflows item, then checks Bookmarks is still there.
        Launcher.waitFor(() -> nav.getMenu().findItem(R.id.menu_tasks_and_workflows) == null);
        assertNotNull(nav.getMenu().findItem(R.id.menu_bookmarks));
        List<String> stored = new ArrayList<>();
        // getMasterTabTypeName gives each stored tab's type name, kept in stored order.
        for (NavTabType tab : ServiceLocator.getLegacyCurrentUserPrefsManager().get(GarveRioPref.NavTabItems.INSTANCE)) stored.add(tab.getMasterTabTypeName());
        // WORKFLOW now follows NOTIFICATIONS, both after MENU, the More tab.
        assertEquals(List.of("FILES", "OFFLINE", "BOOKMARKS", "MENU", "NOTIFICATIONS", "WORKFLOW", "ACCOUNT"), stored);
    }

    /**
     * Finds the ItemTouchHelper among the list's decorations and reads its private mCallback by
     * reflection, as the helper has no getter for it; the test fails if the list has no drag
     * support.
     */
    private static ItemTouchHelper.Callback callback(RecyclerView list) throws Exception {
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
                field.setAccessible(true);
                return (ItemTouchHelper.Callback) field.get(list.getItemDecorationAt(i));
            }
        }
        throw new AssertionError("No drag and drop on the list");
    }

    /**
     * Only rows with views are searched, and the first whose visible text contains the label is
     * returned; a row without a view fails the test.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Launcher.visibleTexts(list.getChildAt(i)).contains(text)) return list.getChildViewHolder(list.getChildAt(i));
        }
        throw new AssertionError("No row " + text);
    }
}
