/*
 * Asks the user to confirm turning off automatic updates for a list of FileItems passed in through
 * the fragment arguments. The right button collects the item paths and asks
 * AutoFolderUpdateScheduler to disable them. The left button and cancel instead route the same
 * items through the scheduler's cancel path. Every call carries the source tag
 * "dialogDisableDAFUConfirmation".
 */
package com.welsafen.mobile.autofolderupdate.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.welsafen.mobile.FileItem;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateScheduler;
import com.welsafen.uicomponents.dialog.IndependentWelsafenDialog;

import java.util.ArrayList;

public class DialogAutoFolderUpdateDisableAutoUpdateConfirmation extends IndependentWelsafenDialog
{
    private static final String ITEMS = "items";

    public DialogAutoFolderUpdateDisableAutoUpdateConfirmation()
    {
    }

    /**
     * Stores the items in the caller's bundle under ITEMS and uses that bundle itself as the
     * arguments, so any other keys the bundle already holds stay with the dialog.
     */
    public static DialogAutoFolderUpdateDisableAutoUpdateConfirmation getInstance(Bundle bundle, ArrayList<FileItem> items)
    {
        DialogAutoFolderUpdateDisableAutoUpdateConfirmation dialog = new DialogAutoFolderUpdateDisableAutoUpdateConfirmation();
        bundle.putSerializable(ITEMS, items);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onLeftClicked(View clicked)
    {
        // Cancels the pending update for these items and then closes the dialog.
        AutoFolderUpdateScheduler.Companion.getCancelIntent((ArrayList<FileItem>) getArguments().getSerializable(ITEMS),
                getDialog().getContext(), "dialogDisableDAFUConfirmation");
        dismiss();

    }

    @Override
    public void onCancelClicked()
    {
        // Uses the same cancel call as the left button. It does not call dismiss, so closing is
        // left to the base dialog's cancel handling.
        AutoFolderUpdateScheduler.Companion.getCancelIntent((ArrayList<FileItem>) getArguments().getSerializable(ITEMS),
                getDialog().getContext(), "dialogDisableDAFUConfirmation");
    }

    @Override
    public void onRightClicked(View clicked)
    {
        final Context context = clicked.getContext();
        // The scheduler's disable call takes plain paths, so each FileItem is reduced to getPath
        // in list order.
        ArrayList<FileItem> items = (ArrayList<FileItem>) getArguments().getSerializable(ITEMS);
        ArrayList<String> paths = new ArrayList<>();
        for (FileItem item : items)
        {
            paths.add(item.getPath());
        }
        AutoFolderUpdateScheduler.Companion.sendDisableIntent(context, paths, "dialogDisableDAFUConfirmation");
        dismiss();
    }
}
