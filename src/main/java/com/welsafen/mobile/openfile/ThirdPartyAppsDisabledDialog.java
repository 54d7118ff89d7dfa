/*
 * Shows a cancelable dialog saying third-party apps are disabled. The left button closes it, and
 * the right and cancel callbacks do nothing.
 */
package com.welsafen.mobile.openfile;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welsafen.mobile.R;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.uicomponents.dialog.IndependentWelsafenDialog;

public class ThirdPartyAppsDisabledDialog extends IndependentWelsafenDialog {

    /**
     * Builds the arguments with the shared bottom-buttons builder, then adds the dialog in a
     * transaction tagged with its id as a string. It is added with no container view, so it shows
     * only as a dialog.
     */
    public static void show(FragmentManager fragmentManager, Resources resources) {
        Bundle args = new WelsafenBottomButtonsDialog.Builder()
                .setLeftBtnTxt(resources.getString(R.string.disabled_third_party_apps_msg_confirmation))
                .setTitle(resources.getString(R.string.disabled_third_party_apps_msg_title))
                .setMessage(resources.getString(R.string.disabled_third_party_apps_msg_text))
                .setId(832)
                .setCancelable(true)
                .build();

        Fragment newDialog = new ThirdPartyAppsDisabledDialog();
        newDialog.setArguments(args);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(newDialog, Integer.toString(832));
        transaction.commit();
    }

    /**
     * The left button is the only button given text, the confirmation string, and clicking it just
     * dismisses the dialog.
     */
    @Override
    public void onLeftClicked(View view) {
        dismiss();
    }

    @Override
    public void onRightClicked(View view) {
        // No action for ThirdPartyApps dialog
    }

    @Override
    public void onCancelClicked() {
        // No action for ThirdPartyApps dialog
    }
}
