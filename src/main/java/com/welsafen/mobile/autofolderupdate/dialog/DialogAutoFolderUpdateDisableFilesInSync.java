/*
 * Confirms disabling auto update for files given as plain path strings. The left button only
 * closes the dialog. The right button closes it and sends the paths to AutoFolderUpdateScheduler
 * for disabling.
 */
package com.welsafen.mobile.autofolderupdate.dialog;

import android.os.Bundle;
import android.view.View;

import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateScheduler;
import com.welsafen.uicomponents.dialog.IndependentWelsafenDialog;

import java.util.ArrayList;

public class DialogAutoFolderUpdateDisableFilesInSync extends IndependentWelsafenDialog
{
    private static final String ITEMS = "items";
    private static final String EVENT_ACTION_SOURCE = "actionSource";

    /**
     * Adds the path list and an action source string to the caller's bundle, which then becomes
     * the dialog's arguments.
     */
    public static DialogAutoFolderUpdateDisableFilesInSync getInstance(Bundle bundle, ArrayList<String> items, String actionSource)
    {
        DialogAutoFolderUpdateDisableFilesInSync dialog = new DialogAutoFolderUpdateDisableFilesInSync();
        bundle.putSerializable(ITEMS, items);
        bundle.putString(EVENT_ACTION_SOURCE, actionSource);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onLeftClicked(View clicked)
    {
        dismiss();
    }

    @Override
    public void onCancelClicked()
    {
    }

    @Override
    public void onRightClicked(View clicked)
    {
        // The dialog closes first. The paths are then read from the arguments, which the fragment
        // still holds after dismiss.
        dismiss();
        ArrayList<String> paths = getArguments().getStringArrayList(ITEMS);
        AutoFolderUpdateScheduler.Companion.sendDisableIntent(clicked.getContext(), paths, "dialogDisableConfirmation");
    }
}
