/*
 * Shows the uploads-paused dialog unless the stored user is marked as having dismissed it. The
 * cancelable dialog gets the given listener and is added under the tag "203", built from its id.
 * Any fragment already under that tag is removed in the same transaction, so repeated calls leave
 * just one. commit() must run before the host saves its state, or the FragmentManager throws
 * IllegalStateException.
 */
package com.welsafen.autoupload.widget;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welsafen.mobile.R;
import com.welsafen.mobile.common.dialog.WelsafenSimpleDialog;
import com.welsafen.mobile.common.model.LegacyUserProvider;

public final class UploadsPausedDialogHelper {
    private static final int UPLOADS_PAUSED_DIALOG_ID = 203;

    public void showDialogIfNeeded(Context context, FragmentManager fragmentManager, WelsafenSimpleDialog.SimpleDialogListener listener) {
        if (!new LegacyUserProvider(context).get().isUploadsPausedDialogDismissed()) {
            WelsafenSimpleDialog.SimpleDialogBuilder builder = new WelsafenSimpleDialog.SimpleDialogBuilder();
            builder.setTitle(context.getString(R.string.autoupload_upload_paused_title));
            builder.setMessage(context.getString(R.string.autoupload_upload_paused_message));
            builder.setCancelable(true);
            builder.setLeftBtnTxt(context.getString(R.string.offline_first_DONT_SHOW_AGAIN));
            builder.setRightBtnTxt(context.getString(R.string.settings_title));
            builder.setId(UPLOADS_PAUSED_DIALOG_ID);
            WelsafenSimpleDialog simpleDialogFragment = WelsafenSimpleDialog.getInstance(builder.build());
            simpleDialogFragment.setListeners(listener);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            String dialogTag = Integer.toString(UPLOADS_PAUSED_DIALOG_ID);
            Fragment prev = fragmentManager.findFragmentByTag(dialogTag);
            if (prev != null) {
                transaction.remove(prev);
            }
            transaction.add(simpleDialogFragment, dialogTag);
            transaction.commit();
        }
    }
}
