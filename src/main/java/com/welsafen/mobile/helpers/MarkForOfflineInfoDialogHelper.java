/*
 * Shows a hint dialog after files are marked for offline use, and handles its two buttons.
 * showDialogIfNeeded reads the user's show-hint flag and, if it is set, builds dialog arguments
 * with a fixed id and text chosen by single or multiple files. It then adds a DialogOfflineHint
 * fragment to the caller's transaction and commits it. The button callbacks act only on dialogs
 * with that id: the left button clears the flag so later calls show nothing, and the right button
 * just dismisses.
 */
package com.welsafen.mobile.helpers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.welsafen.mobile.R;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.common.model.LegacyUserProvider;

public final class MarkForOfflineInfoDialogHelper implements DialogButtonListener {

    /**
     * Used by the button callbacks to recognise this dialog, and also as the fragment tag when it
     * is added.
     */
    public static final int DIALOG_ID = 64;

    @Override
    public boolean onLeftButtonClicked(WelsafenBottomButtonsDialog dialog) {
        // Clicks from a dialog with any other id are left alone and reported as not handled by
        // returning false.
        if (dialog.getDialogId() == DIALOG_ID) {
            Context context = dialog.getContext();
            // Stores the opt-out that showDialogIfNeeded checks, so after this click the hint is
            // not shown again.
            new LegacyUserProvider(context).get().setShowMarkOfflineDialog(false);
            dialog.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public boolean onRightButtonClicked(WelsafenBottomButtonsDialog dialog) {
        if (dialog.getDialogId() == DIALOG_ID) {
            dialog.dismiss();
            return true;
        }
        return false;
    }

    public void showDialogIfNeeded(
            Context context,
            FragmentTransaction ft,
            boolean isMultiple
    ) {
        // Does nothing once the user has opted out with the left button.
        if (new LegacyUserProvider(context).get().isShowMarkOfflineDialog()) {
            WelsafenBottomButtonsDialog.Builder builder = new WelsafenBottomButtonsDialog.Builder();
            builder.setTitle(context.getString(isMultiple ? R.string.files_marked_for_offline : R.string.file_marked_for_offline));
            builder.setCancelable(true);
            builder.setLeftBtnTxt(context.getString(R.string.offline_first_DONT_SHOW_AGAIN));
            builder.setRightBtnTxt(context.getString(R.string.offline_first_OK));
            builder.setId(DIALOG_ID);

            WelsafenBottomButtonsDialog fragment = DialogOfflineHint.getInstance(builder.build(), isMultiple);
            // The transaction is committed here, so the caller should not commit it a second time.
            ft.add(fragment, String.valueOf(DIALOG_ID));
            ft.commit();
        }
    }

    public static class DialogOfflineHint extends WelsafenBottomButtonsDialog {
        private final static String MULTIPLE = "multiple";

        public static DialogOfflineHint getInstance(Bundle args, boolean isMultiple) {
            DialogOfflineHint fragment = new DialogOfflineHint();
            // Writes the flag into the bundle returned by builder.build(), which becomes the
            // fragment's arguments.
            args.putBoolean(MULTIPLE, isMultiple);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View getAdditionalContent(LayoutInflater inflater, ViewGroup container) {
            View rootView = inflater.inflate(R.layout.dialog_additional_content_file_marked_for_offline, container, false);
            // Without a context the inflated layout is still returned, but its text is left unset.
            if (getContext() != null) {
                String text;
                if (getArguments().getBoolean(MULTIPLE)) {
                    text = getContext().getString(R.string.offline_first_hint_multiple);
                } else {
                    text = getContext().getString(R.string.offline_first_hint_single);
                }
                ((TextView) rootView.findViewById(R.id.dialog_mark_as_offline_text))
                        .setText(text);
            }
            return rootView;
        }
    }
}
