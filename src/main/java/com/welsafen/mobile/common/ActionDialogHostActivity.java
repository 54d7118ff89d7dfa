/*
 * Base activity that hosts bottom-button dialogs and handles auto-update size warnings. It passes
 * warning display and both button clicks to AutoUpdateDialogs. When an AutoUpdateCancelledEvent
 * arrives, it adds a cancellable confirmation dialog that carries the cancelled paths. onEvent
 * runs only while this instance is registered with EventBus.
 */
package com.welsafen.mobile.common;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.welsafen.mobile.FileItem;
import com.welsafen.mobile.R;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateWarningInfo;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.common.dialog.WelsafenDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import events.AutoUpdateCancelledEvent;

public abstract class ActionDialogHostActivity extends AppCompatActivity implements WelsafenDialog
        .WelsafenDialogHost, AutoUpdateSizeWarningHandler {
    /**
     * Returns the activity itself as the context that hosted dialogs use.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void handleAutoUpdateSizeWarning(AutoFolderUpdateWarningInfo warningInfo, ArrayList<FileItem> cancelledPaths) {
        AutoUpdateDialogs.showAutoUpdatesSizeWarning(this, warningInfo, cancelledPaths, getSupportFragmentManager());
    }

    /**
     * Dismissing a dialog needs no action in this host.
     */
    @Override
    public void onCancelled(WelsafenDialog dialog) {
    }

    @Override
    public void onLeftBtnClicked(WelsafenBottomButtonsDialog dialog) {
        AutoUpdateDialogs.onLeftBtnClicked(dialog);
    }

    @Override
    public void onRightBtnClicked(WelsafenBottomButtonsDialog dialog) {
        AutoUpdateDialogs.onRightBtnClicked(dialog, this);
    }

    @Subscribe
    public void onEvent(AutoUpdateCancelledEvent event) {
        // Builds a cancellable dialog whose right button confirms disabling auto update and whose
        // left button cancels.
        WelsafenBottomButtonsDialog.Builder builder = new WelsafenBottomButtonsDialog.Builder();
        builder.setTitle(getString(R.string.disable_auto_update_title));
        builder.setMessage(getString(R.string.disable_auto_update_description));
        builder.setCancelable(true);
        builder.setRightBtnTxt(getString(R.string.disable_auto_update));
        builder.setLeftBtnTxt(getString(R.string.cancel));
        // The same value, 501, is also used as the fragment tag when the dialog is added.
        builder.setId(501);

        Bundle args = builder.build();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The paths are added after build so they travel in the same argument bundle the dialog is
        // created from.
        args.putStringArrayList("paths", event.cancelledPaths);
        ft.add(WelsafenBottomButtonsDialog.getInstance(args), "501");
        ft.commit();
    }

}
