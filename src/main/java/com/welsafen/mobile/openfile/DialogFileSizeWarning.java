/*
 * Gates opening a file behind storage and download-size checks. validate runs the checks in a
 * fixed order, free storage first, then the cellular limit, then the Wi-Fi limit, and stops at the
 * first failure by showing either the storage error or this dialog. The dialog carries the open
 * and get commands, the size and a copy of the ignore flags in its arguments. When the user
 * confirms, onRightClicked reruns validate with the accepted warning marked as ignored, so only
 * the remaining checks can still stop the file from opening.
 */
package com.welsafen.mobile.openfile;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.common.WarningDialogs;
import com.welsafen.uicomponents.dialog.IndependentWelsafenDialog;

import app.common.util.NetworkStatus;

import org.parceler.Parcels;

public class DialogFileSizeWarning extends IndependentWelsafenDialog {

    /**
     * Adds the wrapped commands, flags and size to a bundle that already holds the dialog's basic
     * arguments, and attaches that bundle to a new dialog.
     */
    public static DialogFileSizeWarning getInstance(Bundle args, IgnoreSizeWarnings ignoreSizeWarnings, OpenFileFragment.OpenCommand openFile, GetFileCommand getFile, long size) {
        args.putParcelable(KEY_IGNORE, Parcels.wrap(ignoreSizeWarnings));
        args.putParcelable(KEY_GET, Parcels.wrap(getFile));
        args.putParcelable(KEY_OPEN, Parcels.wrap(openFile));
        args.putLong(KEY_SIZE, size);
        DialogFileSizeWarning dialogFileSizeWarning = new DialogFileSizeWarning();
        dialogFileSizeWarning.setArguments(args);
        return dialogFileSizeWarning;
    }

    private static final String KEY_IGNORE = "ignore";
    private static final String KEY_GET = "get";
    private static final String KEY_OPEN = "open";
    private static final String KEY_SIZE = "size";

    public static boolean validate(long size, OpenFileFragment.OpenCommand openFile, GetFileCommand getFile, FragmentActivity activity, IgnoreSizeWarnings ignoreSizeWarnings) {
        // With no get command there is nothing to download, so the file may be opened straight
        // away.
        if (getFile == null) return true;

        // Lack of storage cannot be ignored: it shows an error, and no flag is offered to skip it
        // on a retry.
        if (!WarningDialogs.isOkWithStorageSize(size, activity)) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            WarningDialogs.showStorageError(true, activity, ft);
            return false;
        }

        if (!ignoreSizeWarnings.isIgnoreCell() && NetworkStatus.isCell(activity)) {
            if (!WarningDialogs.isOkWithCellDownload(size, activity)) {
                // The dialog is given flags with ignoreCell set and ignoreWifi kept as it was; for
                // example (false, false) on a cellular connection over the limit becomes (true,
                // false), so confirming skips the cellular check next time.
                showWarningDialog(activity, size, new IgnoreSizeWarnings(true, ignoreSizeWarnings.isIgnoreWifi()), openFile, getFile, size);
                return false;
            }
        }

        if (!ignoreSizeWarnings.isIgnoreWifi() && NetworkStatus.isWifi(activity)) {
            if (!WarningDialogs.isOkWithWifiDownload(size, activity)) {
                // Same pattern for Wi-Fi: ignoreWifi becomes true while ignoreCell keeps its
                // current value.
                showWarningDialog(activity, size, new IgnoreSizeWarnings(ignoreSizeWarnings.isIgnoreCell(), true), openFile, getFile, size);
                return false;
            }
        }
        return true;
    }

    private static void showWarningDialog(FragmentActivity activity, long size, IgnoreSizeWarnings ignoreSizeWarnings, OpenFileFragment.OpenCommand openFile, GetFileCommand getFile, long actualSize) {
        // The number 831 is passed to the argument builder and also used as the fragment tag on
        // the next lines.
        Bundle args = WarningDialogs.getBasicArgsForDownloadSizeWarning(true, activity, size, 831);
        DialogFileSizeWarning dialog = DialogFileSizeWarning.getInstance(args, ignoreSizeWarnings, openFile, getFile, actualSize);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, "831")
                .commit();
    }

    @Override
    public void onLeftClicked(View v) {
        // Declining dismisses the dialog without opening anything.
        dismiss();
    }

    @Override
    public void onRightClicked(View v) {
        IgnoreSizeWarnings ignoreSizeWarnings = Parcels.unwrap(getArguments().getParcelable(KEY_IGNORE));
        OpenFileFragment.OpenInExternalAppCommand open = Parcels.unwrap(getArguments().getParcelable(KEY_OPEN));
        GetFileCommand get = Parcels.unwrap(getArguments().getParcelable(KEY_GET));
        long size = getArguments().getLong(KEY_SIZE);
        // Re-checks with the accepted warning now ignored; if another check fails, validate shows
        // a new dialog and the file is not opened here, and this dialog closes in both cases.
        boolean validate = validate(size, open, get, getActivity(), ignoreSizeWarnings);
        if (validate) {
            OpenFileFragment.start(getActivity(), open, get);
        }
        dismiss();
    }

    /**
     * Cancelling needs no extra handling here.
     */
    @Override
    public void onCancelClicked() {
    }
}
