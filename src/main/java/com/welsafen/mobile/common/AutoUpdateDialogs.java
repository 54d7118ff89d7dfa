/*
 * Static helpers that pick and show one auto folder update warning dialog, and that handle
 * bottom-button clicks for dialog id 501. showAutoUpdatesSizeWarning first returns early if any of
 * the four warning dialog types is already attached. Otherwise it cancels notification 3335. It
 * then branches on the warning info's extra action and cause, fills an IndependentWelsafenDialog
 * builder with strings, and adds the matching dialog fragment in a new transaction. For id 501,
 * the right button cancels syncing files and sends a disable intent built from the dialog's
 * "paths" argument.
 */
package com.welsafen.mobile.common;

import android.app.NotificationManager;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welsafen.commons.file.FileSizeFormatter;
import com.welsafen.mobile.FileItem;
import com.welsafen.mobile.R;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateDialogs;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateScheduler;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateWarningInfo;
import com.welsafen.mobile.autofolderupdate.dialog.DialogAutoFolderUpdateIncreaseStorage;
import com.welsafen.mobile.autofolderupdate.dialog.DialogDeviceStorageSizeWarning;
import com.welsafen.mobile.autofolderupdate.dialog.DialogNetworkSizeWarning;
import com.welsafen.mobile.autofolderupdate.dialog.DialogUserStorageSizeWarning;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.uicomponents.dialog.IndependentWelsafenDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Auto folder update dialogs.
 */

public final class AutoUpdateDialogs {
    private AutoUpdateDialogs() {
        // utility class
    }

    /**
     * Returns true at the first attached fragment that is one of the four warning dialog classes.
     * An empty fragment list gives false, so a second warning dialog is never stacked on an
     * existing one.
     */
    private static boolean hasAutoFolderUpdateDialogAlready(FragmentManager fragmentManager) {
        List<Fragment> fragmentList = fragmentManager.getFragments();

        for (Fragment fragment : fragmentList) {
            if (fragment instanceof DialogAutoFolderUpdateIncreaseStorage
                    || fragment instanceof DialogUserStorageSizeWarning
                    || fragment instanceof DialogNetworkSizeWarning
                    || fragment instanceof DialogDeviceStorageSizeWarning) {
                return true;
            }
        }

        return false;
    }

    /**
     * Only dialog id 501 reacts here, and the left button just dismisses it. Other ids fall
     * through with no effect.
     */
    public static void onLeftBtnClicked(WelsafenBottomButtonsDialog fragment) {
        switch (fragment.getDialogId()) {

            case 501:
                fragment.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * For id 501 the order is: cancel all sync files, then send the disable intent with the
     * "paths" argument (read as a raw ArrayList) and the source tag "dialogDAFUItemInSync", then
     * dismiss. Other ids are ignored.
     */
    public static void onRightBtnClicked(WelsafenBottomButtonsDialog fragment, Context context) {
        switch (fragment.getDialogId()) {

            case 501:
                AutoFolderUpdateDialogs.cancelAllSyncFiles();
                AutoFolderUpdateScheduler.Companion.sendDisableIntent(context, (ArrayList)
                                fragment.getArguments().getSerializable("paths"),

                        "dialogDAFUItemInSync");

                fragment.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Nothing is shown when the extra action is neither 0 nor EXTRA_ACTION_INCREASE_STORAGE.
     * Nothing is shown either when the cause matches none of the handled cases.
     */
    public static void showAutoUpdatesSizeWarning(Context context,
                                                  AutoFolderUpdateWarningInfo warningInfo, ArrayList<FileItem> sizeErrorFileItemList,
                                                  FragmentManager fragmentManager) {

        //don't show warning dialogs if we already have one displayed
        if (hasAutoFolderUpdateDialogAlready(fragmentManager)) {
            return;
        }

        NotificationManager mgr =
                (NotificationManager) context.getSystemService(
                        Context.NOTIFICATION_SERVICE);
        // The notification is cancelled only after the duplicate check passes, so an early return
        // leaves it posted.
        mgr.cancel(3335);

        if (warningInfo.getExtraAction() == 0) {
            //show warning dialog
            IndependentWelsafenDialog.Builder builder = new IndependentWelsafenDialog.Builder();

            // The Wi-Fi and cellular causes share one branch and produce the same dialog. An
            // unknown cause reaches default and adds no fragment.
            switch (warningInfo.getWarningCause()) {
                case AutoFolderUpdateWarningInfo.CAUSE_NETWORK_TYPE_WIFI:
                case AutoFolderUpdateWarningInfo.CAUSE_NETWORK_TYPE_CELL:
                    // The message is assembled as msg_0, a space, the formatted size, ". ", then
                    // msg_1. For a size the formatter renders as "12 MB", the middle reads "... 12
                    // MB. ...".
                    String title = context.getString(R.string.large_update_size);
                    String msg = context.getString(R.string.large_update_size_msg_0);
                    msg += " ";
                    msg += FileSizeFormatter.Companion.humanFriendlySize(warningInfo.getSize());
                    msg += ". ";
                    msg += context.getString(R.string.large_update_size_msg_1);

                    builder.setMessage(msg).setTitle(title);

                    DialogNetworkSizeWarning dialogNetworkSizeWarning =
                            DialogNetworkSizeWarning.newInstance(builder.build(), sizeErrorFileItemList, warningInfo);
                    // The fragment is added without a container, under the empty tag "".
                    // hasAutoFolderUpdateDialogAlready finds it by class, not by tag.
                    fragmentManager.beginTransaction().add(dialogNetworkSizeWarning, "").commit();
                    break;
                case AutoFolderUpdateWarningInfo.CAUSE_STORAGE_USER:
                    title = context.getString(R.string.auto_update_storage_limit_title);
                    msg = context.getString(R.string.auto_update_storage_limit_message);
                    String increaseStorage = context.getString(R.string.increase_storage);
                    String disableAutoUpdate = context.getString(R.string.disable_auto_update);

                    // The user-storage warning has two buttons: left offers increasing storage,
                    // right disables auto update.
                    builder.setMessage(msg).setTitle(title).setLeftBtnTxt(increaseStorage)
                            .setRightBtnTxt(disableAutoUpdate);

                    DialogUserStorageSizeWarning dialogUserStorageSizeWarning =
                            DialogUserStorageSizeWarning.newInstance(builder.build(), sizeErrorFileItemList, warningInfo);
                    fragmentManager.beginTransaction().add(dialogUserStorageSizeWarning, "").commit();
                    break;
                case AutoFolderUpdateWarningInfo.CAUSE_STORAGE_DEVICE:
                    title = context.getString(R.string.auto_update_storage_limit_title);
                    // This branch reuses the network-size message opening and size, followed by
                    // the device-storage text.
                    msg = context.getString(R.string.large_update_size_msg_0);
                    msg += " ";
                    msg += FileSizeFormatter.Companion.humanFriendlySize(warningInfo.getSize());
                    msg += ". ";
                    msg += context.getString(R.string.storage_limit_device_message);
                    disableAutoUpdate = context.getString(R.string.disable_auto_update);

                    builder.setMessage(msg).setTitle(title).setRightBtnTxt(disableAutoUpdate);

                    DialogDeviceStorageSizeWarning deviceStorageSizeWarning =
                            DialogDeviceStorageSizeWarning.getInstance(builder.build(), sizeErrorFileItemList);
                    fragmentManager.beginTransaction().add(deviceStorageSizeWarning, "").commit();
                    break;
                default:
                    break;
            }

        } else if (warningInfo.getExtraAction() == AutoFolderUpdateWarningInfo.EXTRA_ACTION_INCREASE_STORAGE) {
            // Show the increase storage dialog.
            warningInfo.setExtraAction(0);
            // The extra action was reset to 0 just above. If the same warningInfo object is passed
            // in again, it takes the cause-based branch instead of this one.
            String title = context.getString(R.string.increase_storage);

            IndependentWelsafenDialog.Builder builder = new IndependentWelsafenDialog.Builder();
            String continueUpdate = context.getString(R.string.continue_update);
            builder.setTitle(title).setRightBtnTxt(continueUpdate);
            DialogAutoFolderUpdateIncreaseStorage dialogAutoFolderUpdateIncreaseStorage =
                    DialogAutoFolderUpdateIncreaseStorage.newInstance(builder.build(), sizeErrorFileItemList, warningInfo);
            fragmentManager.beginTransaction().add(dialogAutoFolderUpdateIncreaseStorage, "").commit();
        }
    }

}
