/*
 * Confirmation dialog whose left button just dismisses and whose right button, when a current
 * session exists, posts a DialogRequest built from it on the default EventBus and then dismisses;
 * cancelling does nothing extra.
 */
package com.welsafen.uicomponents.dialog;

import android.os.Bundle;
import android.view.View;

import com.welsafen.user.UserSessionStore;

import org.greenrobot.eventbus.EventBus;
import org.koin.java.KoinJavaComponent;

@Deprecated
public class DialogCancelAllSyncFiles extends IndependentWelsafenDialog {

    private UserSessionStore provideManager() {
        return KoinJavaComponent.get(UserSessionStore.class);
    }

    public static DialogCancelAllSyncFiles getInstance(Bundle arguments) {
        DialogCancelAllSyncFiles dialog = new DialogCancelAllSyncFiles();
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public void onCancelClicked() {

    }

    @Override
    public void onLeftClicked(View view) {
        this.dismiss();
    }

    @Override
    public void onRightClicked(View view) {
        // With no current session the click is ignored and the dialog stays open.
        if (provideManager().current() == null) {
            return;
        }
        EventBus.getDefault().post(new DialogRequest(provideManager().current()));
        this.dismiss();
    }
}
