/*
 * showDialog opens a DialogFolderDesc with id 201, labelled for adding or updating depending on
 * whether the current description is empty. A right-button click on that dialog checks the
 * network, reads the typed text and the path from the dialog's arguments, and calls updateDesc.
 * updateDesc shows a progress dialog, sends the description through FileService and posts a
 * FolderDescUpdateEvent on the default EventBus on either outcome.
 */
package com.welsafen.mobile.folderdesc;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welsafen.mobile.R;
import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.helpers.DialogButtonListener;
import com.welsafen.mobile.utils.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

import subscribers.SafeSubscriber;

/**
 * Handles the add folder desc and update desc dialogs.
 */
public final class FolderDescDialogManager implements FolderDescController, DialogButtonListener {

    /**
     * Shared between updateDesc and its subscriber, which dismisses it from the success or error
     * callback.
     */
    private ProgressDialog dialog;
    /**
     * Must match DialogFolderDesc.PATH, the key the factory stores the path under.
     */
    private static final String KEY_PATH = "path";
    @Override
    public boolean onLeftButtonClicked(WelsafenBottomButtonsDialog dialog) {
        // Only the dialog built with id 201 is handled; other ids return false.
        if (dialog.getDialogId() == 201) {
            dialog.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public boolean onRightButtonClicked(WelsafenBottomButtonsDialog dialog) {
        if (dialog.getDialogId() == 201) {
            // With no network the description dialog stays open, yet the click still counts as
            // handled.
            if (NetworkUtils.validateNetworkWithDefaultContainerMessage(dialog)) {
                // The cast holds because showDialog always creates id 201 as a DialogFolderDesc.
                DialogFolderDesc d = (DialogFolderDesc) dialog;
                String path = dialog.getArguments().getString(KEY_PATH);
                updateDesc(d.getInputText(), path, dialog.getContext());
                dialog.dismiss();
            }
            return true;
        }
        return false;
    }

    @Override
    public void showDialog(String desc, String path, FragmentManager fm, Context ctx) {

        WelsafenBottomButtonsDialog.Builder builder = new WelsafenBottomButtonsDialog.Builder();
        builder.setCancelable(true);
        builder.setRightBtnTxt(TextUtils.isEmpty(desc)
                ? ctx.getString(R.string.add)
                : ctx.getString(R.string.update_folder_desc));

        builder.setId(201);
        builder.setTitle(TextUtils.isEmpty(desc)
                ? ctx.getString(R.string.folder_desc_hint)
                : ctx.getString(R.string.folder_desc_update_title));

        DialogFolderDesc dialog = DialogFolderDesc.getInstance(builder.build(), desc, path);
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(dialog, "201");
        ft.commit();
    }

    @Override
    public void updateDesc(final String desc, final String path, final Context ctx) {
        dialog = ProgressDialog.show(ctx, null, ctx.getString(R.string.updating_folder_description_msg));
        new FileService(ctx).setDirectoryDescription(path, desc).subscribe(new SafeSubscriber<Void>() {

            @Override
            public void safeOnNext(Void response) {
                FolderDescDialogManager.this.dialog.dismiss();
                // A null exception marks success. onError posts the same path and description with
                // the failure.
                EventBus.getDefault().post(new FolderDescUpdateEvent(path, desc, null));
            }

            @Override
            public void onError(Throwable exception) {
                FolderDescDialogManager.this.dialog.dismiss();
                EventBus.getDefault().post(new FolderDescUpdateEvent(path, desc, exception));
            }
        });

    }
}
