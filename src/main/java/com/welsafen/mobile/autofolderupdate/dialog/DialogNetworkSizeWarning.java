/*
 * Warns that an update is large for the current network, using two buttons inside its own extra
 * content instead of the base dialog's left and right buttons. Continue marks the warning as
 * ignored for whichever network is active and resumes updates through AutoFolderUpdateScheduler.
 * Stop opens the disable-confirmation dialog through AutoFolderUpdateDialogs. Both cancel routes,
 * the back or outside cancel in onCancel and the cancel button in onCancelClicked, send the items
 * through the scheduler's cancel path with the tag "dialogNetworkWarning".
 */
package com.welsafen.mobile.autofolderupdate.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.welsafen.mobile.FileItem;
import com.welsafen.mobile.R;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateDialogs;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateScheduler;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateWarningInfo;
import com.welsafen.uicomponents.dialog.IndependentWelsafenDialog;

import java.util.ArrayList;

import app.common.util.NetworkStatus;

public class DialogNetworkSizeWarning extends IndependentWelsafenDialog
{
    private static final String ITEMS = "items";
    private static final String WARNING_INFO = "warning_info";

    /**
     * Puts the items and the warning info into the caller's bundle. Both click handlers read them
     * back from the arguments.
     */
    public static DialogNetworkSizeWarning newInstance(Bundle bundle, ArrayList<FileItem> items, AutoFolderUpdateWarningInfo warningInfo)
    {
        bundle.putSerializable(ITEMS, items);
        bundle.putParcelable(WARNING_INFO, warningInfo);

        DialogNetworkSizeWarning dialog = new DialogNetworkSizeWarning();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View getAdditionalContent(LayoutInflater inflater, ViewGroup parent)
    {
        View view;
        // The base dialog's left and right callbacks are empty below, so the buttons in this
        // layout carry all of the choices.
        view = inflater.inflate(R.layout.dialog_additional_content_large_update_size, parent, false);

        final Button continuePath = (Button) view.findViewById(R.id.LARGE_UPDATE_SIZE_CONTINUE);
        continuePath.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Cellular is checked before Wi-Fi, so only one ignore flag is set. If neither
                // network type is reported, no flag changes and the warning info is passed on as
                // it was read.
                ArrayList<FileItem> items = (ArrayList<FileItem>) getArguments().getSerializable(ITEMS);
                AutoFolderUpdateWarningInfo warningInfo = (AutoFolderUpdateWarningInfo) getArguments().getParcelable(WARNING_INFO);

                if (NetworkStatus.isCell(view.getContext()))
                {
                    warningInfo.setIgnoreCellSize(true);
                }
                else if (NetworkStatus.isWifi(view.getContext()))
                {
                    warningInfo.setIgnoreWifiSize(true);
                }

                // Resumes updates with the possibly updated warning info, then closes this dialog.
                AutoFolderUpdateScheduler.Companion.continueAutoUpdates(
                        view.getContext(),
                        new AutoFolderUpdateScheduler.FsiItems(items),
                        warningInfo,
                        "dialogNetworkWarning"
                );

                dismiss();
            }
        });

        // Stop does not disable anything directly. It hands the same items to the confirmation
        // dialog, which performs the disable or cancel.
        final Button stopPath = (Button) view.findViewById(R.id.LARGE_UPDATE_SIZE_DISABLE);
        stopPath.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Context context = view.getContext();
                ArrayList<FileItem> items = (ArrayList<FileItem>) getArguments().getSerializable(ITEMS);
                AutoFolderUpdateDialogs.showDisableAutoUpdateConfirmation(getActivity(), getFragmentManager(), items);
                dismiss();
            }
        });

        return view;
    }

    @Override
    public void onLeftClicked(View clicked)
    {

    }

    /**
     * Covers cancelling by back press or by touching outside, after the base handling has run.
     * Cancel-button presses arrive through onCancelClicked instead.
     */
    @Override
    public void onCancel(DialogInterface dialog)
    {
        super.onCancel(dialog);
        AutoFolderUpdateScheduler.Companion.getCancelIntent((ArrayList<FileItem>) getArguments().getSerializable(ITEMS),
                getDialog().getContext(), "dialogNetworkWarning");
    }

    @Override
    public void onCancelClicked()
    {
        AutoFolderUpdateScheduler.Companion.getCancelIntent((ArrayList<FileItem>) getArguments().getSerializable(ITEMS),
                getDialog().getContext(), "dialogNetworkWarning");
    }

    @Override
    public void onRightClicked(View clicked)
    {

    }
}
