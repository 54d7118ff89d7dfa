/*
 * Seeds two notifications for alice and opens MainActivity. The test taps the More tab and then
 * its Notifications row, and waits until both file names are listed. It opens the toolbar's
 * overflow, finds the "more" item by id in the popup list, and taps "mark all as read" in the
 * sheet that opens. It then waits until every notification of alice's on the server is READ. The
 * row helper searches the activity's window first and then the latest showing dialog, so the same
 * helper works for the More list and for the sheet.
 */
package com.welsafen.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;
import com.welsafen.standin.SyncArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

/**
 * By touch: More tab → Notifications lists alice's notifications from the server, and the
 * toolbar's ⋮ → "mark all as read" marks them read there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "w411dp-h891dp")
public class NotificationsScreenTest {

    @Test
    public void tabListsNotificationsAndMarksAllRead() {
        android.content.Intent intent = Launcher.logInAsAlice();
        Store.Domain acme = StandInServer.start().store().domain("acme");
        SyncArea.notify(acme, "alice", "COMMENT_ADDED", "bob", "/Shared/Welcome.txt", "Looks good");
        SyncArea.notify(acme, "alice", "COMMENT_ADDED", "bob", "/Shared/Projects/plan.txt", "Agreed");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        // the More tab, then its Notifications entry
        Launcher.waitFor(() -> main.findViewById(com.welsafen.mobile.R.id.menu_menu) != null);
        // The bottom navigation item's own view is tapped, the same way a finger would select the
        // tab.
        Launcher.tap(main.findViewById(com.welsafen.mobile.R.id.menu_menu));
        tapRow(main, com.welsafen.mobile.R.id.more_recycler, main.getString(com.welsafen.mobile.R.string.notifications_title));
        // The wait is for plan.txt, the second notification sent; Welcome.txt is then expected at
        // once.
        Launcher.waitFor(() -> main.findViewById(R.id.recycler_notifications) != null
                && Launcher.visibleTexts(main.findViewById(R.id.recycler_notifications)).toString().contains("plan.txt"));
        assertTrue(Launcher.visibleTexts(main.findViewById(R.id.recycler_notifications)).toString().contains("Welcome.txt"));

        // the toolbar's ⋮, its "more" entry, then the sheet's "mark all as read"
        Toolbar toolbar = main.findViewById(com.welsafen.mobile.R.id.toolbar);
        Launcher.waitFor(() -> overflow(toolbar) != null);
        Launcher.tap(overflow(toolbar));
        // The overflow opens as a popup window; its ListView holds the menu items.
        ListView popup = Launcher.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        Launcher.waitFor(() -> popup.getChildCount() > 0);
        int at = 0;
        while (((MenuItem) popup.getAdapter().getItem(at)).getItemId() != R.id.menu_notifications_more) at++;
        // An adapter position becomes a child index by subtracting the first visible position; for
        // example, position 3 with position 1 shown first is child 2.
        Launcher.tap(popup.getChildAt(at - popup.getFirstVisiblePosition()));
        // The mark-all row lives in a sheet, which the row helper finds through the latest dialog.
        tapRow(main, R.id.recycler_view, main.getString(R.string.mark_as_read_all));
        Launcher.waitFor(() -> SyncArea.state(acme).notifications.get("alice").stream().allMatch(n -> "READ".equals(n.get("state"))));
        // After the wait, each notification is asserted READ again so that a failure names the
        // notification's state.
        for (Map<String, Object> n : SyncArea.state(acme).notifications.get("alice")) assertEquals("READ", n.get("state"));
    }

    /** The toolbar's ⋮: the overflow button, the one child of its menu that is not an item of its own. */
    private static View overflow(Toolbar toolbar) {
        ActionMenuView menu = Launcher.find(toolbar, ActionMenuView.class);
        // A missing menu or no overflow child yields null, so waitFor keeps polling.
        for (int i = 0; menu != null && i < menu.getChildCount(); i++) {
            if (((ActionMenuView.LayoutParams) menu.getChildAt(i).getLayoutParams()).isOverflowButton) return menu.getChildAt(i);
        }
        return null;
    }

    /** Touches the row of the list (in the activity or a sheet over it) that shows the text. */
    private static void tapRow(MainActivity main, int list, String text) {
        // The row is looked up again for the tap because views can be rebound between the two
        // calls.
        Launcher.waitFor(() -> row(main, list, text) != null);
        Launcher.tap(row(main, list, text));
    }

    private static View row(MainActivity main, int list, String text) {
        // The activity's window is searched before the sheet, so a matching row in the activity
        // wins.
        for (View root : new View[] {main.getWindow().getDecorView(), sheetRoot(main)}) {
            // A null root, when no dialog is showing, is skipped.
            RecyclerView recycler = root == null ? null : root.findViewById(list);
            for (int i = 0; recycler != null && i < recycler.getChildCount(); i++) {
                // Only laid-out children are searched, and the first one showing the text is
                // returned.
                if (Launcher.visibleTexts(recycler.getChildAt(i)).contains(text)) return recycler.getChildAt(i);
            }
        }
        return null;
    }

    private static View sheetRoot(MainActivity main) {
        // The latest dialog may already be dismissed, so it counts only while showing.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : dialog.getWindow().getDecorView();
    }
}
