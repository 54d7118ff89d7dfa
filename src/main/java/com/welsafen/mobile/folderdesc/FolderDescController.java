/*
 * Contract for a component that opens the folder-description dialog, submits an edited description
 * for a path, and answers the dialog's left and right button clicks through the inherited listener
 * methods.
 */
package com.welsafen.mobile.folderdesc;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.helpers.DialogButtonListener;

/**
 * Handles the add folder desc and update desc dialogs.
 */
public interface FolderDescController extends DialogButtonListener {

    @Override
    boolean onLeftButtonClicked(WelsafenBottomButtonsDialog dialog);

    @Override
    boolean onRightButtonClicked(WelsafenBottomButtonsDialog dialog);

    public void showDialog(String desc, String path, FragmentManager fm, Context ctx);

    public void updateDesc(final String desc, final String path, final Context ctx);
}
