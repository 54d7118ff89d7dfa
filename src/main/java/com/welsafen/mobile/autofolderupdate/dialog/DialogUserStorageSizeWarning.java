/*
 * Warns that the user's storage allowance is exceeded. The left button opens
 * DialogAutoFolderUpdateIncreaseStorage with the same items and warning info, so the user can
 * raise the cap and continue. The right button disables auto update for the items' paths. Cancel
 * routes the items through AutoFolderUpdateScheduler's cancel path with the tag
 * "dialogUserStorageWarning".
 */
package com.welsafen.mobile.autofolderupdate.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.welsafen.mobile.FileItem;
import com.welsafen.mobile.R;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateScheduler;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateWarningInfo;
import com.welsafen.uicomponents.dialog.IndependentWelsafenDialog;

import java.util.ArrayList;

public class DialogUserStorageSizeWarning extends IndependentWelsafenDialog
{
    private static final String ITEMS = "items";
    private static final String WARNING_INFO = "warning_info";

    public DialogUserStorageSizeWarning()
    {
    }

    public static DialogUserStorageSizeWarning newInstance(Bundle bundle, ArrayList<FileItem> items, AutoFolderUpdateWarningInfo warningInfo)
    {
        bundle.putSerializable(ITEMS, items);
        bundle.putParcelable(WARNING_INFO, warningInfo);

        DialogUserStorageSizeWarning dialog = new DialogUserStorageSizeWarning();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Builds the next dialog's arguments with the base Builder, setting an "increase storage"
     * title and a "continue update" right button label, then adds the stored items and warning
     * info.
     */
    @Override
    public void onLeftClicked(View view)
    {
        FragmentManager fragmentManager = getFragmentManager();

        String title = view.getContext().getString(R.string.increase_storage);
        IndependentWelsafenDialog.Builder builder = new IndependentWelsafenDialog.Builder();
        builder.setTitle(title).setRightBtnTxt(view.getContext().getString(R.string.continue_update));

        DialogAutoFolderUpdateIncreaseStorage dialog = DialogAutoFolderUpdateIncreaseStorage.newInstance(
                builder.build(),
                (ArrayList<FileItem>) getArguments().getSerializable(ITEMS),
                (AutoFolderUpdateWarningInfo) getArguments().getParcelable(WARNING_INFO)
        );

        // Adds the new dialog as a fragment with an empty tag and commits it. This dialog is then
        // dismissed, so only the storage choice remains on screen.
        fragmentManager.beginTransaction()
                .add(dialog, "")
                .commit();

        dismiss();
    }

    @Override
    public void onCancelClicked()
    {
        AutoFolderUpdateScheduler.Companion.getCancelIntent((ArrayList<FileItem>) getArguments().getSerializable(ITEMS),
                getDialog().getContext(), "dialogUserStorageWarning");
    }

    @Override
    public void onRightClicked(View clicked)
    {
        // Sends the items' paths, in list order, to sendDisableIntent, then closes the dialog.
        final Context context = clicked.getContext();
        ArrayList<FileItem> items = (ArrayList<FileItem>) getArguments().getSerializable(ITEMS);

        ArrayList<String> paths = new ArrayList<>();
        for (FileItem item : items)
        {
            paths.add(item.getPath());
        }
        AutoFolderUpdateScheduler.Companion.sendDisableIntent(context, paths, "dialogUserStorageWarning");
        dismiss();
    }
}
