/*
 * Shows information about auto folder update. The left button turns the dialog off for the future
 * through UserSettings, and the right button only closes it.
 */
package com.welsafen.mobile.autofolderupdate.dialog;

import android.os.Bundle;
import android.view.View;

import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.uicomponents.dialog.IndependentWelsafenDialog;

public class DialogAutoFolderUpdateInfo extends IndependentWelsafenDialog
{
    public static DialogAutoFolderUpdateInfo getInstance(Bundle bundle)
    {
        DialogAutoFolderUpdateInfo dialog = new DialogAutoFolderUpdateInfo();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Clears the show-info setting before closing, so later checks of that setting see false.
     */
    @Override
    public void onLeftClicked(View clicked)
    {
        UserSettings.get().setShouldShowAutoFolderUpdateInfoDialog(false);
        dismiss();
    }

    @Override
    public void onCancelClicked()
    {

    }

    /**
     * Closes without changing settings, so the dialog may appear again.
     */
    @Override
    public void onRightClicked(View clicked)
    {
        dismiss();
    }
}
