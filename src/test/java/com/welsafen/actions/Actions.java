package com.welsafen.actions;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welsafen.mobile.R;
import com.welsafen.mobile.actionpanel.fileactions.ActionsStarter;
import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.details.FileInformationActivity;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The way to the file actions in the job tests: alice logs in, MainActivity is created, the
 * program fetches the item's row from the stand-in server and opens its details screen, whose
 * actions starter (the one the action panel calls) then acts on the selected row.
 */
final class Actions {

    private Actions() {
    }

    /** Logs alice in and opens the details screen of the item at path as the program starts it. */
    static FileInformationActivity details(String path) {
        return details(Launcher.logInAsAlice(), path);
    }

    /** The details screen of the item at path, opened from a new MainActivity of the logged-in user. */
    static FileInformationActivity details(Intent main, String path) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).create().get();
        FileRow row = row(activity, path);
        ArrayList<FileRow> rows = new ArrayList<>(List.of(row));
        FileInformationActivity.Factory.start(activity, false, row.isFolder(), rows);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        FileInformationActivity details = Robolectric.buildActivity(FileInformationActivity.class, intent).setup().get();
        Launcher.pause(500);
        return details;
    }

    /** The row of the item at path, as FileService gives it from the server. */
    static FileRow row(android.content.Context context, String path) {
        FileRow[] row = new FileRow[1];
        new FileService(context).getFileByPath(path).subscribe(r -> row[0] = r, Throwable::printStackTrace);
        Launcher.waitFor(() -> row[0] != null);
        return row[0];
    }

    /** The details screen's actions starter with the shown row selected, as "more" selects it. */
    static ActionsStarter select(FileInformationActivity details) {
        details.findViewById(R.id.more_action).performClick();
        Launcher.idle();
        return (ActionsStarter) details.provideActionsStarter();
    }

    /** Waits for a fragment of the type in the manager. */
    static <T extends Fragment> T shown(FragmentManager fm, Class<T> type) {
        Object[] found = new Object[1];
        Launcher.waitFor(() -> {
            for (Fragment f : fm.getFragments()) if (type.isInstance(f)) found[0] = f;
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** Waits for the program's bottom-buttons dialog of that id and presses its right button. */
    static void confirm(FragmentManager fm, int id) {
        WelsafenBottomButtonsDialog[] found = new WelsafenBottomButtonsDialog[1];
        Launcher.waitFor(() -> {
            for (Fragment f : fm.getFragments()) {
                if (f instanceof WelsafenBottomButtonsDialog && ((WelsafenBottomButtonsDialog) f).getDialogId() == id) found[0] = (WelsafenBottomButtonsDialog) f;
            }
            return found[0] != null;
        });
        view(found[0]).findViewById(R.id.dialog_btn_right).performClick();
        Launcher.idle();
    }

    /** Lets the next frame be drawn (the main looper's clock moves on), so lists lay out new data. */
    static void frame() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** The root view of a shown dialog fragment. */
    static View view(DialogFragment dialog) {
        return dialog.getView() != null ? dialog.getView() : dialog.getDialog().getWindow().getDecorView();
    }

    static void type(View root, String text) {
        Launcher.find(root, EditText.class).setText(text);
        Launcher.idle();
    }

    static Store.Domain acme() {
        return StandInServer.start().store().domain("acme");
    }
}
