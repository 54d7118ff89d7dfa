/*
 * Static helpers that start each auto-update dialog from a Bundle built by a dialog builder. The
 * dialog is added to the caller's FragmentManager under a tag that is its numeric id as text: 704,
 * 705, 703 or 502. The enable confirmation also writes PATH, FILES_COUNT and FILES_SIZE into that
 * Bundle, so whoever reads its result must use the same keys. Three helpers show no UI at all and
 * only post events on the default EventBus. Each transaction is committed with commit(), which
 * throws IllegalStateException once the host has saved its state, so these must be called while
 * the FragmentManager can still commit.
 */
package com.welsafen.mobile.autofolderupdate;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welsafen.mobile.FileItem;
import com.welsafen.mobile.R;
import com.welsafen.mobile.autofolderupdate.dialog.DialogAutoFolderUpdateDisableAutoUpdateConfirmation;
import com.welsafen.mobile.autofolderupdate.dialog.DialogAutoFolderUpdateDisableFilesInSync;
import com.welsafen.mobile.autofolderupdate.dialog.DialogAutoFolderUpdateInfo;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.commons.file.FileSizeFormatter;
import com.welsafen.uicomponents.dialog.CancelPolicy;
import com.welsafen.uicomponents.dialog.DialogRequest;
import com.welsafen.uicomponents.dialog.IndependentWelsafenDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import events.AutoUpdateCancelledEvent;

public final class AutoFolderUpdateDialogs {
    /**
     * Private constructor keeps the class static-only.
     */
    private AutoFolderUpdateDialogs() {
    }

    /**
     * Bundle keys shared with the code that reads the dialog arguments back; renaming one here
     * breaks that lookup silently, because a missing key just reads as null or zero.
     */
    public static final String PATH = "path";
    public static final String FILES_COUNT = "filesCount";
    public static final String FILES_SIZE = "filesSize";
    public static final String FILES = "files";

    /**
     * Informational dialog with id and tag 704. Its left button carries the "don't show again"
     * text, and DialogAutoFolderUpdateInfo receives the built Bundle.
     */
    public static void showAutoFolderUpdateInfoDialog(final Context context, final FragmentManager fragmentManager) {
        IndependentWelsafenDialog.Builder dialogBuilder = new IndependentWelsafenDialog.Builder()
                .setTitle(context.getString(R.string.auto_update_info_title))
                .setMessage(context.getString(R.string.auto_update_info_message))
                .setCancelable(true)
                .setId(704)
                .setLeftBtnTxt(context.getString(R.string.dont_show_again))
                .setRightBtnTxt(context.getString(R.string.ok_got_it));
        DialogAutoFolderUpdateInfo dialog = DialogAutoFolderUpdateInfo.getInstance(dialogBuilder.build());
        fragmentManager.beginTransaction().add(dialog, "704").commit();
    }

    /**
     * Confirmation with id and tag 705. The files list goes to the dialog instance itself, not
     * into the builder's Bundle.
     */
    public static void showDisableAutoUpdateConfirmation(final Context context, final FragmentManager fragmentManager, final ArrayList<FileItem> files) {
        IndependentWelsafenDialog.Builder dialogBuilder = new IndependentWelsafenDialog.Builder()
                .setTitle(context.getString(R.string.disable_auto_update_confirmation_title))
                .setMessage(context.getString(R.string.disable_auto_update_confirmation_message))
                .setCancelable(true)
                .setId(705)
                .setLeftBtnTxt(context.getString(R.string.cancel))
                .setRightBtnTxt(context.getString(R.string.yes));
        DialogAutoFolderUpdateDisableAutoUpdateConfirmation dialog = DialogAutoFolderUpdateDisableAutoUpdateConfirmation.getInstance(dialogBuilder.build(), files);
        fragmentManager.beginTransaction().add(dialog, "705").commit();
    }

    /**
     * The dialog takes a list of folder paths, so the single path is wrapped in a one-item list.
     * The domain is passed along unchanged.
     */
    public static void showDisableWarningWhenItemsInSync(String path, final Context context, final FragmentManager fragmentManager, String domain) {
        IndependentWelsafenDialog.Builder dialogBuilder = new IndependentWelsafenDialog.Builder()
                .setTitle(context.getString(R.string.disable_auto_update))
                .setMessage(context.getString(R.string.disable_auto_update_description))
                .setCancelable(true)
                .setId(703)
                .setLeftBtnTxt(context.getString(R.string.cancel))
                .setRightBtnTxt(context.getString(R.string.disable_auto_update_proceed_button));
        ArrayList<String> folderPaths = new ArrayList<>();
        folderPaths.add(path);
        DialogAutoFolderUpdateDisableFilesInSync dialog = DialogAutoFolderUpdateDisableFilesInSync.getInstance(dialogBuilder.build(), folderPaths, domain);
        fragmentManager.beginTransaction().add(dialog, "703").commit();
    }

    /**
     * Convenience overload that wraps one path in a list and uses the list version.
     */
    public static void showDismissCurrentAutoUpdateDialog(final String folderPath) {
        final ArrayList<String> folderPaths = new ArrayList<>();
        folderPaths.add(folderPath);
        showDismissCurrentAutoUpdateDialog(folderPaths);
    }

    /**
     * Shows nothing itself; it only posts an AutoUpdateCancelledEvent carrying the paths, and any
     * response is up to that event's subscribers.
     */
    public static void showDismissCurrentAutoUpdateDialog(final ArrayList<String> folderPaths) {
        EventBus.getDefault()
                .post(new AutoUpdateCancelledEvent(folderPaths));
    }

    /**
     * Confirmation for turning auto-update on, id and tag 502, whose message includes the file
     * count and total size. For example, two files of 2 MB and 3 MB give filesSize of 5 MB and
     * quantity 2. That quantity picks the plural form and fills the first format argument, while
     * the readable size fills the second. An empty list gives 0 and 0.
     */
    public static void showEnableAutoUpdateConfirmationDialog(final String path, final List<FileItem> files, final Context welsafenApp, final FragmentManager fragmentManager) {
        WelsafenBottomButtonsDialog.Builder builder = new WelsafenBottomButtonsDialog.Builder();
        builder.setLeftBtnTxt(welsafenApp.getString(R.string.cancel));
        builder.setRightBtnTxt(welsafenApp.getString(R.string.ok_got_it));
        builder.setId(502);
        builder.setTitle(welsafenApp.getString(R.string.auto_update_folder));
        builder.setCancelable(true);
        // A long accumulator so that large totals are not cut off, as an int sum over file sizes
        // would be.
        long filesSize = 0;
        for (FileItem file : files) {
            filesSize += file.getSize();
        }
        // files.size() is passed twice on purpose: once as the quantity that selects the plural
        // string and once as its first format argument.
        String msg = welsafenApp.getResources().getQuantityString(R.plurals.auto_update_file_size_notification,
                files.size(),
                files.size(),
                FileSizeFormatter.Companion.humanFriendlySize(filesSize));

        // The message is the base explanation, a blank line, then the count-and-size line built
        // above.
        builder.setMessage(welsafenApp.getString(R.string.auto_update_folder_msg) + "\n\n" + msg);

        // The extras are written into the same Bundle the builder produced, so the dialog receives
        // its display settings and these values together.
        Bundle args = builder.build();
        args.putString(PATH, path);
        args.putInt(FILES_COUNT, files.size());
        args.putLong(FILES_SIZE, filesSize);

        WelsafenBottomButtonsDialog dialog = WelsafenBottomButtonsDialog.getInstance(args);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(dialog, "502");
        transaction.commit();
    }

    /**
     * Shows no UI: it posts a DialogRequest with the current user and CANCEL_ALL, and an EventBus
     * subscriber acts on it.
     */
    public static void cancelAllSyncFiles() {
        DialogRequest event = new DialogRequest(ServiceLocator.getLegacyUserManager().current(), CancelPolicy.CANCEL_ALL);
        EventBus.getDefault().post(event);
    }


}
