/*
 * Covers marking a folder offline and provides helpers shared by the other offline tests. The test
 * adds a Drawings subfolder holding one file under /Shared/Projects and marks the folder offline.
 * It compares the confirmation's text with a message built from the app's own strings and the
 * server's byte counts: first for the folder's own two files, then, after the checkbox is ticked,
 * for three. Confirming must raise a notification and, once the job runs, leave files at both
 * levels local. The static helpers add the helper fragment, poll for dialogs and notifications,
 * and read local state from the app's directory database.
 */
package com.welsafen.mobile.offline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.welsafen.commons.file.FileSizeFormatter;
import com.welsafen.mobile.FragmentDirectoryMarkForOfflineHelper;
import com.welsafen.mobile.R;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.filesync.SystemJobs;
import com.welsafen.mobile.filesync.scheduler.MarkOfflineJobService;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A folder: the confirmation gives the size the server counts (with subfolders once ticked), then the job keeps every file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class MarkOfflineFolderJobTest {

    @Test
    public void folderShowsTheServersSizeThenKeepsItsFilesAndSubfolders() {
        Store.Domain acme = StandInServer.start().store().domain("acme");
        acme.createFolder("/Shared/Projects", "Drawings", "alice");
        acme.putFile("/Shared/Projects/Drawings/site.txt", "site drawing".getBytes(), "alice", System.currentTimeMillis());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        FragmentDirectoryMarkForOfflineHelper helper = markAsLocal(main, "/Shared/Projects");

        // the confirmation tells the folder's own files, as the server counts them; with its subfolders, both
        long own = acme.find("/Shared/Projects/plan.txt").current().bytes.length + acme.find("/Shared/Projects/schedule.pdf").current().bytes.length;
        WelsafenBottomButtonsDialog confirm = shown(helper, 834, message(main, 2, own));
        // Ticking the checkbox changes the count to include subfolders, and shown is polled again
        // with the new expected text, so the old text can't satisfy it.
        view(confirm).findViewById(R.id.dialog_additional_content_checkbox_checkbox).performClick();
        // "site drawing" is 12 bytes, so the size grows by 12 and the file count goes from 2 to 3.
        confirm = shown(helper, 834, message(main, 3, own + "site drawing".length()));
        view(confirm).findViewById(R.id.dialog_btn_right).performClick();

        // With a null title only the text is matched; quantity 3 picks the plural form for three
        // files, with 3 as its argument.
        syncNotification(main, null, main.getResources().getQuantityString(R.plurals.upload_starting, 3, 3));
        SystemJobs.runScheduled(MarkOfflineJobService.class);
        // The test checks one file from each level: plan.txt from the folder itself and site.txt
        // from the subfolder.
        Launcher.waitFor(() -> isLocal("/Shared/Projects/plan.txt") && isLocal("/Shared/Projects/Drawings/site.txt"));
    }

    /** The listing's "Mark offline" on the row at path (ActionsStarter calls markAsLocal on the helper FragmentDirectory hosts). */
    static FragmentDirectoryMarkForOfflineHelper markAsLocal(MainActivity main, String path) {
        FragmentDirectoryMarkForOfflineHelper helper = new FragmentDirectoryMarkForOfflineHelper();
        // commitNow adds the helper before markAsLocal runs, rather than queuing the transaction.
        main.getSupportFragmentManager().beginTransaction().add(helper, FragmentDirectoryMarkForOfflineHelper.TAG).commitNow();
        // markAsLocal gets an ArrayList copy rather than the immutable list List.of returns.
        helper.markAsLocal(new ArrayList<>(List.of(MarkOfflineTest.fileRow(main, path))));
        return helper;
    }

    /** Waits for the sync notification (its title, unless null, and text) that tells the rows are queued or done. */
    static void syncNotification(Context context, String title, String text) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // String.valueOf turns an absent extra into the text "null" instead of throwing; text
        // itself must not be null, since equals is called on it.
        Launcher.waitFor(() -> shadowOf(manager).getAllNotifications().stream()
                .anyMatch(n -> text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))
                        && (title == null || title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE))))));
    }

    /**
     * Builds the text the app's confirmation should show: the file count, the file-name plural for
     * that count, the size formatted by FileSizeFormatter, and the trailing sentence. The
     * expectation therefore follows the app's resources rather than fixed English.
     */
    private static String message(MainActivity main, int files, long size) {
        return main.getString(R.string.mark_offline_user_notification, files, main.getResources().getQuantityString(R.plurals.file_name, files),
                FileSizeFormatter.Companion.humanFriendlySize(size), main.getString(R.string.will_be_saved_for_offline));
    }

    /** Waits for the helper's dialog id to show (with text among its visible texts, unless null). */
    static WelsafenBottomButtonsDialog shown(Fragment helper, int id, String text) {
        // A one-element array lets the lambda, which can only capture effectively final locals,
        // hand back the match.
        WelsafenBottomButtonsDialog[] found = new WelsafenBottomButtonsDialog[1];
        Launcher.waitFor(() -> {
            for (Fragment f : helper.getChildFragmentManager().getFragments()) {
                // A dialog matches when its id matches, the fragment is added, and, if text is
                // given, that text is among its visible texts. If several match, the last one in
                // the list is kept.
                if (f instanceof WelsafenBottomButtonsDialog && ((WelsafenBottomButtonsDialog) f).getDialogId() == id && f.isAdded()
                        && (text == null || Launcher.visibleTexts(view((WelsafenBottomButtonsDialog) f)).contains(text))) {
                    found[0] = (WelsafenBottomButtonsDialog) f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static View view(WelsafenBottomButtonsDialog dialog) {
        // A dialog fragment that builds its UI in onCreateDialog has no view from getView, so the
        // dialog window's decor view is searched instead.
        return dialog.getView() != null ? dialog.getView() : dialog.getDialog().getWindow().getDecorView();
    }

    static boolean isLocal(String path) {
        // A path missing from the directory database counts as not local.
        FileRow row = WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath(path);
        return row != null && row.isLocal();
    }
}
