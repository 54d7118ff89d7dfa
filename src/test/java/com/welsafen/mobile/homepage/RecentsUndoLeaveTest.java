package com.welsafen.mobile.homepage;

import static com.welsafen.mobile.directory.BrowseFolderTest.listed;
import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.welsafen.mobile.R;
import com.welsafen.mobile.actionpanel.fileactions.ActionsStarter;
import com.welsafen.mobile.common.ui.listing.FileListingAdapter;
import com.welsafen.mobile.common.ui.listing.RecentsFragment;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.refresh.FileRefreshTest;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * In the Files home's recent files the user deletes a file, taps Undo and leaves the app while the recent files
 * reload: their answer, coming after the screen is gone, crashes nothing (an exception left to the main thread would
 * end the app).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h2000dp")
public class RecentsUndoLeaveTest {

    @Test
    public void leavingWhileRecentsReloadCrashesNothing() throws Exception {
        List<Throwable> uncaught = new ArrayList<>();
        // what would end the app: an exception left to the main thread, kept here with its first cause (not the value that Rx adds)
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> {
            while (e.getCause() != null && !(e.getCause() instanceof rx.exceptions.OnErrorThrowable.OnNextValue)) e = e.getCause();
            uncaught.add(e);
        });
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup();
        MainActivity activity = controller.get();
        Launcher.waitFor(() -> listed(activity, R.id.recents_list).contains("Welcome.txt"));
        deleteFromRecents(activity, "Welcome.txt", "/Shared/Welcome.txt");

        // the snackbar of the recent files' own screen
        View snackbar = activity.findViewById(R.id.recents_list);
        while (snackbar.findViewById(R.id.snackbar_container) == null) snackbar = (View) snackbar.getParent();
        View undo = snackbar.findViewById(R.id.snackbar_container);
        Launcher.waitFor(() -> Launcher.visibleTexts(undo).contains(activity.getString(R.string.undo)));
        Launcher.find(undo, Button.class).performClick();
        // the server restores the file; its answer waits on the main looper, and the screen reloads the recent files on it
        while (StandInServer.start().store().domain("acme").find("/Shared/Welcome.txt") == null) Thread.sleep(20);
        Thread.sleep(300);
        // the user leaves the app right after that, before the recent files come back
        new Handler(Looper.getMainLooper()).post(() -> controller.pause().stop().destroy());
        Launcher.pause(1000);
        assertEquals(List.of(), uncaught);
    }

    /**
     * Long-presses the file's row in the recent files (what its row's long-click listener calls) and picks Delete,
     * as the action panel's Delete does; waits till the server has deleted it.
     */
    static void deleteFromRecents(MainActivity activity, String name, String path) {
        RecyclerView list = activity.findViewById(R.id.recents_list);
        List<FileRow> rows = ((FileListingAdapter) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (name.equals(rows.get(i).getName())) ((FileListingAdapter) list.getAdapter()).getItemClickDelegate().itemLongPressed(i);
        }
        Launcher.idle();
        ((ActionsStarter) RecentsFragment.getActionsStarter(FileRefreshTest.recents(activity.getSupportFragmentManager()))).onDeleteSelected();
        Launcher.waitFor(() -> StandInServer.start().store().domain("acme").find(path) == null);
    }
}
