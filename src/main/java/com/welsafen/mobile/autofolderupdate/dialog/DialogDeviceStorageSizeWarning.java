/*
 * Warns that device storage is too small for an auto update. The right button disables auto update
 * for the items' paths through AutoFolderUpdateScheduler, and cancel routes the items through the
 * scheduler's cancel path. The left button does nothing.
 */
package com.welsafen.mobile.autofolderupdate.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.welsafen.mobile.FileItem;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateScheduler;
import com.welsafen.uicomponents.dialog.IndependentWelsafenDialog;

import java.util.ArrayList;

public class DialogDeviceStorageSizeWarning extends IndependentWelsafenDialog
{
    private static final String ITEMS = "items";

    public DialogDeviceStorageSizeWarning()
    {
    }

    /**
     * Stores the FileItem list under ITEMS in the caller's bundle, which then becomes the
     * arguments.
     */
    public static DialogDeviceStorageSizeWarning getInstance(Bundle bundle, ArrayList<FileItem> fileItems)
    {
        DialogDeviceStorageSizeWarning dialog = new DialogDeviceStorageSizeWarning();
        bundle.putSerializable(ITEMS, fileItems);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onLeftClicked(View clicked)
    {

    }

    @Override
    public void onCancelClicked()
    {
        // Passes the items and "dialogDeviceStorageWarning" as the source tag to the scheduler's
        // cancel call. The dialog is not dismissed here.
        AutoFolderUpdateScheduler.Companion.getCancelIntent((ArrayList<FileItem>) getArguments().getSerializable(ITEMS),
                getDialog().getContext(), "dialogDeviceStorageWarning");
    }

    @Override
    public void onRightClicked(View clicked)
    {
        // Reduces each item to its path in list order, because sendDisableIntent works on paths.
        // The dialog is dismissed only after the request has been sent.
        final Context context = clicked.getContext();
        ArrayList<FileItem> items = (ArrayList<FileItem>) getArguments().getSerializable(ITEMS);

        ArrayList<String> paths = new ArrayList<>();
        for (FileItem item : items)
        {
            paths.add(item.getPath());
        }
        AutoFolderUpdateScheduler.Companion.sendDisableIntent(context, paths, "dialogDeviceStorageWarning");
        dismiss();
    }
}
