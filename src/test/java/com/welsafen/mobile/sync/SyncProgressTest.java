package com.welsafen.mobile.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.offline.MarkOfflineTest;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Queued files show the tab's progress bar; tapping it opens the sync dialog that lists them, its rows
 * and "Cancel all" laid out inside its window; a row's cancel takes its file out of the list.
 * Its "cancel all" is not tested: FileSyncHelper cancels the new engine's Realm queue first, which opens only on x86-64 (README).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class SyncProgressTest {

    @Test
    public void progressBarOpensTheSyncDialog() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        com.welsafen.mobile.FragmentDirectoryMarkForOfflineHelper helper = new com.welsafen.mobile.FragmentDirectoryMarkForOfflineHelper();
        main.getSupportFragmentManager().beginTransaction().add(helper, "offline").commitNow();
        helper.markAsLocal(new ArrayList<>(List.of(MarkOfflineTest.fileRow(main, "/Shared/Welcome.txt"),
                MarkOfflineTest.fileRow(main, "/Private/alice/notes.txt"))));

        View[] bar = new View[1];
        Launcher.waitFor(() -> {
            // the pager lays out its pages as frames are drawn (the main looper's clock moves on)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (bar[0] = main.findViewById(R.id.file_sync_progress_view_old_upload)) != null && bar[0].getVisibility() == View.VISIBLE;
        });
        long now = SystemClock.uptimeMillis();
        bar[0].dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Launcher.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("1") != null);
        DialogFragment progress = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("1");
        Launcher.idle();
        RecyclerView list = progress.requireView().findViewById(R.id.sync_list);
        assertEquals(2, list.getAdapter().getItemCount());
        Launcher.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getChildCount() == 2;
        });
        View window = progress.requireDialog().getWindow().getDecorView();
        int[] at = new int[2];
        window.getLocationOnScreen(at);
        int top = at[1], bottom = top + window.getHeight();
        for (View view : List.of(list.getChildAt(0), progress.requireView().findViewById(R.id.dialog_progress_cancel_all))) {
            view.getLocationOnScreen(at);
            assertTrue(at[1] + "+" + view.getHeight() + " in " + top + ".." + bottom, view.getHeight() > 0 && at[1] >= top && at[1] + view.getHeight() <= bottom);
        }
        // the second row starts inside the list's window area (the list scrolls the rest)
        assertTrue(list.getChildAt(1).getGlobalVisibleRect(new Rect()));

        // one row's cancel, shown with room, takes that file out of the dialog
        View cancel = list.getChildAt(0).findViewById(R.id.progress_and_remove_holder);
        String cancelled = ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString();
        assertTrue(cancel.getWidth() + "x" + cancel.getHeight(), cancel.isShown() && cancel.getWidth() > 0 && cancel.getHeight() > 0);
        cancel.performClick();
        Launcher.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getAdapter().getItemCount() == 1;
        });
        assertFalse(Launcher.visibleTexts(list).contains(cancelled));
    }
}
